/*
 * Loads one screen for an app and language by forwarding to NamRepository together with the
 * injected mapper, which fixes the screen's properties type to a string map; language defaults to
 * English and a null result comes straight from the repository.
 */
package com.pl.library.cms.nam.domain

import com.pl.library.cms.nam.domain.entity.NamScreenEntity
import com.pl.library.cms.nam.domain.mapper.NamPropertiesMapper
import com.pl.library.cms.nam.domain.repository.NamRepository

class GetNamScreenUseCase(
    private val namRepository: NamRepository,
    private val mapper: NamPropertiesMapper<Map<String, String>>
) {

    suspend operator fun invoke(screenName: String, appId: String, language: String = "en"): NamScreenEntity<Map<String, String>>? {
        return namRepository.getScreen(
            appId = appId,
            screenName = screenName,
            language = language,
            propertiesMapper = mapper
        )
    }

}
