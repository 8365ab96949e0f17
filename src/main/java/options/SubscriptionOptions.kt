package options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.callbacks.BravaTorComponents
import billing.Offer

/**
 * A pass's offers, one card each (app/callbacks/BravaTorComponents); a tap selects the offer unless [isProcessing].
 * The offer of [selectedId] is the one outlined.
 */
@Composable
fun SubscriptionOptions(options: List<Offer>, selectedId: String?, isProcessing: Boolean, onSelect: (Offer) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        options.forEach { option ->
            BravaTorComponents.BravaTorOptions(option.withBestValue(option.id == selectedId)) { if (!isProcessing) onSelect(option) }
        }
    }
}
