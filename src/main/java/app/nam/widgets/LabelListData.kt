package app.nam.widgets

import app.model2.SinglePromoEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetParams

/**
 * The labels that a CMS widget of the stories SDK asks its content for (the widget's "labels" property, its labels
 * separated by commas) and, for a stories rail, at most how many stories it shows ("number_of_items").
 */
data class LabelListParams(val labels: List<String>, val maxItems: Int?) : NamWidgetParams() {
    constructor(widget: NamWidgetEntity) : this(
        widget.properties["labels"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() },
        widget.properties["number_of_items"]?.toIntOrNull(),
    )
}

/** A CMS widget that shows a rail of the stories SDK's moments with the labels of its [params]. */
data class LabelListData(
    override val coreData: NamWidgetEntity,
    override val data: NamWidgetDataType<Any>,
) : NamWidgetData<Any>() {
    override val params: LabelListParams = LabelListParams(coreData)

    override fun copyWithNewDataType(dataType: NamWidgetDataType<Any>): NamWidgetData<Any> = LabelListData(coreData, dataType)
}

/** A CMS widget that shows a rail of the stories SDK's stories (in circles) with the labels of its [params]. */
data class CircleLabelListData(
    override val coreData: NamWidgetEntity,
    override val data: NamWidgetDataType<Any>,
) : NamWidgetData<Any>() {
    override val params: LabelListParams = LabelListParams(coreData)

    override fun copyWithNewDataType(dataType: NamWidgetDataType<Any>): NamWidgetData<Any> = CircleLabelListData(coreData, dataType)
}

/** A CMS widget of a promotion (SinglePromoEntity): its picture, title, description and call to action. */
data class BulletDescriptionData(
    override val coreData: NamWidgetEntity,
    val dataType: NamWidgetDataType<SinglePromoEntity>,
) : NamWidgetData<SinglePromoEntity>() {
    override val data: NamWidgetDataType<SinglePromoEntity> get() = dataType

    override val params: NamWidgetParams = object : NamWidgetParams() {}

    override fun copyWithNewDataType(dataType: NamWidgetDataType<SinglePromoEntity>): NamWidgetData<SinglePromoEntity> = copy(dataType = dataType)
}
