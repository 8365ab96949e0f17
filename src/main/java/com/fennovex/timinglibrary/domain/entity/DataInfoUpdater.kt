package com.fennovex.timinglibrary.domain.entity

/**
 * Merges incremental DataList updates into a DataInfo snapshot. Keyed sections only ever gain or
 * replace entries. Nothing is removed except by a clean list, which rebuilds the snapshot from
 * scratch.
 */
class DataInfoUpdater {
    /**
     * This function updates a [DataInfo] object with the information
     * from a [DataList] object.
     * If the list is marked as clean, it starts from an empty [DataInfo],
     * otherwise it merges into [dataInfoInput].
     *
     * @param dataList The [DataList] object containing new data to update.
     * @param dataInfoInput The [DataInfo] object to merge the new data into.
     * @return The updated [DataInfo] object with merged data.
     */
    fun updateWith(dataList: DataList, dataInfoInput: DataInfo): DataInfo {
        val isClean = dataList.clean
        val inc = dataList.inc
        // A clean list starts from a fresh DataInfo that carries only inc, so any section that is
        // absent from the list falls back to its default. A non-clean list keeps every previous
        // section and changes only inc.
        val dataInfo = if (isClean) DataInfo(inc = inc) else dataInfoInput.copy(inc = inc)

        return dataInfo
            // Bikes: existing bikes are replaced based on their IDs.
            .run {
                // Overrides previous data.
                val map = this.bike.toMutableMap()
                // Entries are applied in list order, so if the same bikeID appears twice, the last
                // one wins.
                dataList.bike.forEach {
                    map[it.bikeID] = it
                }
                val result = map.toMap()
                copy(bike = result)
            }
            // Boxes: existing box entries are replaced based on their driver IDs.
            .run {
                val map = this.box.toMutableMap()
                dataList.box.forEach {
                    map[it.driverID] = it
                }
                copy(box = map.toMap())
            }
            // Championship: takes the first element only.
            .run {
                val champ = dataList.champ
                // An empty list keeps the current value. When there are several elements, every
                // element after the first is ignored.
                if (champ.isEmpty()) this else copy(champ = champ[0])
            }
            // Clock: takes the first element only.
            .run {
                val clock = dataList.clock
                if (clock.isEmpty()) this else copy(clock = clock[0])
            }
            // Event: takes the first element only.
            .run {
                val event = dataList.event
                if (event.isEmpty()) this else copy(event = event.first())
            }
            // Intermediates: replaced based on driver ID, lap number and section number.
            .run {
                val map = this.intermediate.toMutableMap()
                dataList.intermediate.forEach {
                    val id = it.driverID
                    val lap = it.numLap
                    val sector = it.sectionNumber
                    // Three-level merge keyed by driver, lap and sector. Only the addressed sector
                    // is replaced; its siblings are kept. For example, existing {7: {3: {1: A}}}
                    // plus driver 7, lap 3, sector 2 gives {7: {3: {1: A, 2: B}}}. Driver 7, lap 4
                    // adds a new lap map instead.
                    if (!map.containsKey(id)) {
                        map[id] = mutableMapOf(lap to mutableMapOf(sector to it))
                    } else {
                        map[id] = map[id]!!.toMutableMap()
                        if (!map[id]!!.containsKey(lap)) {
                            map[id]!![lap] = mutableMapOf(sector to it)
                        } else {
                            map[id]!![lap] = map[id]!![lap]!!.toMutableMap()
                            map[id]!![lap]!![sector] = it
                        }
                    }
                }
                copy(intermediate = map.toMap())
            }
            // Laps: existing lap information for the same lap and driver is replaced.
            .run {
                val map = this.lap.toMutableMap()
                dataList.lap.forEach {
                    val id = it.driverID
                    val lapNumber = it.numLap
                    if (!map.containsKey(id)) {
                        map[id] = mutableMapOf(lapNumber to it)
                    } else {
                        // Replaces only this lap number; the driver's other laps are kept.
                        map[id] = map[id]!!.toMutableMap()
                        map[id]!![lapNumber] = it
                    }
                }
                copy(lap = map.toMap())
            }
            // Messages: existing messages are replaced based on their message ID.
            .run {
                val map = this.msg.toMutableMap()
                // Messages are applied in order of their info time.
                dataList.msg
                    .sortedBy { it.infoTime }
                    .forEach {
                        // The list is sorted by infoTime first, so when two messages share a
                        // msgID, the one with the later infoTime wins. sortedBy is stable, so
                        // equal times keep list order.
                        map[it.msgID] = it
                    }
                copy(msg = map.toMap())
            }
            // Meteo: takes the first element only.
            .run {
                val met = dataList.met
                if (met.isEmpty()) this else copy(met = met[0])
            }
            // Records: existing records are replaced based on their kind.
            .run {
                val map = this.record.toMutableMap()
                dataList.record.forEach {
                    val kind = it.kind
                    map[kind] = it
                }
                copy(record = map.toMap())
            }
            // Riders: existing rider information is replaced based on driver IDs.
            .run {
                val map = this.rider.toMutableMap()
                dataList.rider.forEach {
                    val id = it.driverID
                    map[id] = it
                }
                copy(rider = map.toMap())
            }
            // Session: takes the first element only.
            .run {
                val session = dataList.session
                if (session.isEmpty()) this else copy(session = session[0])
            }
            // Session statistics: existing statistics are replaced based on driver IDs.
            .run {
                val map = this.sessionStatistics.toMutableMap()
                dataList.sessionStatistics.forEach {
                    val id = it.driverID
                    map[id] = it
                }
                copy(sessionStatistics = map.toMap())
            }
            // Session status: takes the first element only.
            .run {
                val session = dataList.sessionStatus
                if (session.isEmpty()) this else copy(sessionStatus = session[0])
            }
            // Speeds: replaced based on driver ID, lap number and speed type.
            .run {
                val map = this.speed.toMutableMap()
                dataList.speed.forEach {
                    val driverID = it.driverID
                    val num = it.numLap
                    val type = it.spdType
                    if (!map.containsKey(driverID)) {
                        // Same three-level merge as intermediates, keyed by driver, lap and
                        // spdType. Only the matching speed type is replaced.
                        map[driverID] = mutableMapOf(num to mutableMapOf(type to it))
                    } else {
                        map[driverID] = map[driverID]!!.toMutableMap()
                        if (!map[driverID]!!.containsKey(num)) {
                            map[driverID]!![num] = mutableMapOf(type to it)
                        } else {
                            map[driverID]!![num] = map[driverID]!![num]!!.toMutableMap()
                            map[driverID]!![num]!![type] = it
                        }
                    }
                }
                copy(speed = map.toMap())
            }
            // Standings: replaced based on their type and driver ID.
            .run {
                val map = this.standing.toMutableMap()
                dataList.standing.forEach {
                    val driverID = it.driverID
                    val type = it.type
                    // The outer key is the standing type and the inner key is the driver, which is
                    // the reverse of the driver-first maps above.
                    if (!map.containsKey(type)) {
                        map[type] = mutableMapOf(driverID to it)
                    } else {
                        map[type] = map[type]!!.toMutableMap()
                        map[type]!![driverID] = it
                    }
                }
                copy(standing = map.toMap())
            }
            // Teams: replaced based on team IDs and types.
            .run {
                val map = this.team.toMutableMap()
                dataList.team.forEach {
                    val id = it.teamID
                    val type = it.type
                    // Keyed by teamID, then type. A team can hold one entry per type.
                    if (!map.containsKey(id)) {
                        map[id] = mutableMapOf(type to it)
                    } else {
                        map[id] = map[id]!!.toMutableMap()
                        map[id]!![type] = it
                    }
                }
                copy(team = map.toMap())
            }
            // Telemetry: replaced based on rider numbers.
            .run {
                val map = this.telemetry.toMutableMap()
                dataList.telemetry.forEach {
                    val riderNumber = it.riderNumber
                    map[riderNumber] = it
                }
                copy(telemetry = map.toMap())
            }
            // Track: takes the first element only.
            .run {
                val trackInfo = dataList.track
                (if (trackInfo.isEmpty()) this else copy(track = trackInfo[0]))
            }
            // Tyre allocations: replaced based on driver IDs and positions.
            .run {
                val map = this.tyresAllocation.toMutableMap()
                dataList.tyresAllocation.forEach {
                    val id = it.driverID
                    val pos = it.position
                    // Only the matching position is replaced; the driver's other positions are
                    // kept.
                    if (!map.containsKey(id)) {
                        map[id] = mutableMapOf(pos to it)
                    } else {
                        map[id] = map[id]!!.toMutableMap()
                        map[id]!![pos] = it
                    }
                }
                copy(tyresAllocation = map.toMap())
            }
            // World championship: replaced based on type and position.
            .run {
                val map = this.worldChamp.toMutableMap()
                dataList.worldChamp.forEach {
                    val id = it.type
                    val pos = it.position
                    // Keyed by type, then position. A new entry at an existing position replaces
                    // the previous holder.
                    if (!map.containsKey(id)) {
                        map[id] = mutableMapOf(pos to it)
                    } else {
                        map[id] = map[id]!!.toMutableMap()
                        map[id]!![pos] = it
                    }
                }
                copy(worldChamp = map.toMap())
            }
    }
}
