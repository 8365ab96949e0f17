package app.channel

import com.onesignal.OneSignal

class ChannelTagger(private val configRepository: LanguageSettings) {

	/**
	 * Replaces any tag that starts with the first two characters of [channelId]
	 * and adds [channelId] as a tag set to "true".
	 *
	 * @param channelId The channel to tag.
	 */
	fun updateChannelTag(channelId: String) {
		// Only the first key sharing the two-character prefix is removed before the new tag is
		// added.
		val channelTag = OneSignal.User.tags.keys.firstOrNull { tag ->
			tag.startsWith(channelId.take(2))
		}
		channelTag?.let {
			OneSignal.User.removeTag(it)

		}
		OneSignal.User.addTag(channelId, "true")
	}
}
