package datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.fennovex.officialmotogp.common_data.datastore.CommonDataStore;

/**
 * Resume state for PreferencesStore.hasCommonDataFlag; it re-enters the store's call with this
 * same continuation.
 */
public final class HasCommonDataFlagContinuation extends ContinuationImpl {
        public Object result;
        public int state;
        public final CommonDataStore owner;

        public HasCommonDataFlagContinuation(CommonDataStore preferencesStore, ContinuationImpl continuation) {
            super(continuation);
            this.owner = preferencesStore;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Kept on the continuation handed back to the owner.
            this.result = obj;
            // sign bit marks the call as a resumption
            this.state |= Integer.MIN_VALUE;
            return owner.hasCommonDataFlag(this);
        }
    }
