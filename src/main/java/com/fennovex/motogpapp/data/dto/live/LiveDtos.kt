package com.fennovex.motogpapp.data.dto.live

// In no file: the parts of the live video and event answers that the DTOs name and nothing reads,
// so they are written without members (Gson skips the keys that a class does not declare).
class CategoryDto
class DataDto
class LongestStraightUnitsDto
class TimingIdDto
class AssetsDto
class AssetDto
class SeasonDto
class CircuitDto
class BusinessUnitDto
