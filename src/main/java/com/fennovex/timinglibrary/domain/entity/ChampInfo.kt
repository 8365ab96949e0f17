package com.fennovex.timinglibrary.domain.entity

data class ChampInfo(
    val champID: Int = -1,
    val name: String = "",
    val shortName: String = ""
) {
    companion object {
        const val MOTO_3_ID = 1 //Moto 3
        const val MOTO_2_ID = 2 //Moto 2
        const val MOTO_GP_ID = 3 //MotoGP
        const val ROOKIES_CUP_ID = 4 //Rookies Cup
        const val JUNIOR_TALENT_TEAM_ID = 11 //Junior Talent Team
        const val ATC_ID = 16
        const val JUNIOR_GP = 17 //Junior GP
        const val BTC_ID = 18
        const val MOTO_E_ID = 19 //MotoE
        const val NTC_ID = 34
    }
}
