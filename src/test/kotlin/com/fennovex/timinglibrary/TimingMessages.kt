package com.fennovex.timinglibrary

/** Timing feed messages, as the live timing socket sends them. */
object TimingMessages {
    fun racer(rid: Int, number: Int, name: String, short: String) =
        """{"rid":$rid,"d":"$number","n":"$name","srn":"$name","shn":"$short","an":"$name","db":"19950101","pb":"","nt":"ES","fd":""}"""

    fun entry(order: Int, rid: Int) = """{"o":$order,"rid":$rid,"etid":${rid + 100},"bid":${rid + 200},"c":"#CC0000","tc":"#FFFFFF"}"""

    fun position(order: Int, rid: Int, time: Int, gapFirst: Int, gapPrev: Int, lap: Int = 5, lapsFirst: Int = 0) =
        """{"o":$order,"p":$order,"rid":$rid,"etid":${rid + 100},"bid":${rid + 200},"t":$time,"lap":$lap,"avgs":160.5,"s":"CL","ss":"",""" +
            """"gf":$gapFirst,"gp":$gapPrev,"glf":$lapsFirst,"glp":$lapsFirst,"gr":"","flag":"","pit":false,"bs":0,"gpp":0,"pq":false}"""

    /** kind 4 is a practice session, 64 a race; status S started, N not started, F finished. */
    fun session(kind: Int, shortName: String, status: String = "S", laps: Int = 20, linked: Boolean = false) =
        """"session":{"sid":5,"k":$kind,"prg":1,"n":"$shortName session","shn":"$shortName","ds":"20261216","ts":"1000",""" +
            """"de":"20261216","te":"1045","mt":2700,"nl":$laps,"l":$linked},"sessionStatus":{"s":"$status"}"""

    const val EVENT = """"event":{"eid":10,"n":"Grand Prix of Testland","shn":"TST"},"championship":{"chid":3,"n":"MotoGP","shn":"MGP"},""" +
        """"clock":{"ltm":360000},"sessionTime":{"sessionTime":6000}"""


    fun riders() = """"racer":[${racer(1, 93, "Alba", "ALB")},${racer(2, 20, "Bruno", "BRU")},${racer(3, 7, "Costa", "COS")}],""" +
        """"sessionEntry":[${entry(1, 1)},${entry(2, 2)},${entry(3, 3)}]"""

    /** A practice session under way: three riders in the current standing. */
    fun practice() = """{"refresh":1,$EVENT,${session(4, "FP1")},${riders()},"standingCurrentPosition":[""" +
        "${position(1, 1, 955000, 0, 0)},${position(2, 2, 957340, 2340, 2340)},${position(3, 3, 960000, 5000, 2660)}]}"
}

object TimingMessagesMore {
    private fun champ(position: Int, rid: Int, points: Int, gapFirst: Int, gapPrev: Int) =
        """{"p":$position,"id":$rid,"pt":$points,"gf":$gapFirst,"gp":$gapPrev}"""

    /** The practice session with the riders' world championship standing. */
    fun practiceWithWorldStanding() = TimingMessages.practice().dropLast(1) +
        ""","standingChampionshipRacersPosition":[${champ(1, 2, 250, 0, 0)},${champ(2, 1, 231, 19, 19)},${champ(3, 3, 180, 70, 51)}]}"""

    /** A race under way, with the order at the first intermediate. */
    fun race() = """{"refresh":1,${TimingMessages.EVENT},${TimingMessages.session(64, "RAC")},${TimingMessages.riders()},""" +
        """"standingAtTrackPosPosition":[${TimingMessages.position(1, 3, 0, 0, 0)},${TimingMessages.position(2, 1, 0, 1200, 1200)}],""" +
        """"standingAtIP1Position":[${TimingMessages.position(1, 3, 0, 0, 0)},${TimingMessages.position(2, 1, 0, 800, 800)}]}"""

    /** The practice session with its weather. */
    fun practiceWithWeather() = TimingMessages.practice().dropLast(1) +
        ""","weather":{"condition":"partly-cloudy","airTemp":24,"groundTemp":38,"humidity":55,"windSpeed":12,"windDirection":90}}"""

    /** The practice session with an official message from race direction. */
    fun practiceWithMessage() = TimingMessages.practice().dropLast(1) +
        ""","officialMessage":[{"mid":"7","t":"1200","txt":"TRACK LIMITS: RIDER 93 WARNED"}]}"""
}
