package com.fennovex.officialmotogp.video_common_domain.usecase

/**
 * The personalised video rails' click analytics of the video hub's tabs (the graph builds it on the
 * user analytics tracker and the user). Its campaign client, the personalisation service's fetch and
 * track requests that app/lookup/flow/CampaignTrackingTask sends, is in no file, so this holds no
 * member yet: a click on a personalised video only opens the video.
 */
class PersonalisedVideoAnalyticsUseCase
