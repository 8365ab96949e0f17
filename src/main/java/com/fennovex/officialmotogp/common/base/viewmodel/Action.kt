package com.fennovex.officialmotogp.common.base.viewmodel

/** What a screen asks of its view model or its navigation, the type of the screens' `action` callbacks. */
interface Action
