package com.fennovex.timinglibrary.domain.entity

/**
 * Reordering entries changes ordinal() and values() order.
 */
enum class MessageInfoAction {
    //Clear all Message Control
    CLEAR_ALL,
    //Add message to Message control
    ADD,
    //Modify existed message in message control
    MODIFY,
    //Delete Message from Message Control
    DELETE,

    BLANK
}
