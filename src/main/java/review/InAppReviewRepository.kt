package review

/**
 * The in-app review counts kept on the device, under the name that NamComponent and the review use
 * case give them: one class with inappreview.InAppReviewRepository.
 */
typealias InAppReviewRepository = inappreview.InAppReviewRepository
