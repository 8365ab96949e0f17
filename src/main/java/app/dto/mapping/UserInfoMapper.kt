package app.dto.mapping

import app.mapper.Mapper
import com.fennovex.officialmotogp.sso_data.response.UserInfoDto
import com.fennovex.officialmotogp.sso_domain.entity.UserFavouriteRider
import com.fennovex.officialmotogp.sso_domain.entity.UserGender
import com.fennovex.officialmotogp.sso_domain.entity.UserInfo

/**
 * A user's profile from the account server; a missing id or email maps to "", a favourite rider
 * without an id is left out and one without a number priority gets 0. The riders keep the
 * server's order.
 */
class UserInfoMapper : Mapper<UserInfoDto, UserInfo>() {
    override fun map(input: UserInfoDto): UserInfo = UserInfo(
        id = input.id.orEmpty(),
        email = input.email.orEmpty(),
        name = input.name?.name,
        surname = input.name?.surname,
        nickname = input.nickname,
        gender = UserGender.fromValue(input.gender),
        profilePictureUrl = input.picPath,
        locale = input.locale.orEmpty(),
        countryCode = input.countryCode.orEmpty(),
        favouriteRiders = input.favouriteRiders.orEmpty().mapNotNull { rider ->
            rider.id?.let { UserFavouriteRider(it, rider.priority?.toIntOrNull() ?: 0) }
        },
    )
}
