/*
 * Lets a view be started either from a WelroLixRepository or offline from given DataInfo.
 */
package com.fennovex.timinglibrary.ui.view

import com.fennovex.timinglibrary.data.WelroLixRepository
import com.fennovex.timinglibrary.domain.entity.DataInfo

interface Startable {
    fun start(welroLixRepository: WelroLixRepository)
    fun startOffline(dataInfo: DataInfo)
}
