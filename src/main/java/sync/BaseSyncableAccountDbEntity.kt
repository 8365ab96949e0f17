package sync

/** A row of the SDK's store that is sent to the user's account: [isSynced] once it is. */
interface BaseSyncableAccountDbEntity {
    var isSynced: Boolean
}
