/*
 * Supplies values for a StandingsViewModel. Kinds 0 to 2 read string entries from its
 * savedStateHandle, and any other kind combines three current values into a MotoGpNordeTec.
 */
package app.results2;

import kotlin.jvm.functions.Function0;

import app.nordetec.MotoGpNordeTec;

public final class SessionLabelSupplier implements Function0 {
    public final StandingsViewModel session;
    public final int kind;

    public SessionLabelSupplier(StandingsViewModel standingsViewModel, int i) {
        kind = i;
        session = standingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return (String) session.savedStateHandle.get("eventShortName");
            case 1:
                final String categoryLegacyId = (String) session.savedStateHandle.get("categoryLegacyId");
                if (categoryLegacyId != null) {
                    // A missing key or non-numeric text gives null; for example, "12" gives 12 and
                    // "x" gives null.
                    return kotlin.text.StringsKt.toIntOrNull(categoryLegacyId);
                }
                return null;
            case 2:
                return (String) session.savedStateHandle.get("sessionAcronym");
            default:
                StandingsViewModel standingsViewModel = session;
                String str = (String) standingsViewModel.filterState.getValue();
                Integer num = (Integer) standingsViewModel.rowItems.getValue();
                String str2 = (String) standingsViewModel.headerItems.getValue();
                // The argument order is filterState, headerItems, rowItems, which differs from the
                // order in which they are read.
                return new MotoGpNordeTec(str, str2, num);
        }
    }
}
