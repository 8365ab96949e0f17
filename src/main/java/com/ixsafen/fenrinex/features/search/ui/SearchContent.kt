package com.ixsafen.fenrinex.features.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixsafen.fenrinex.features.search.models.SearchResultItem
import searchviewmodel.SearchViewModel

/**
 * The search screen: a query field (the keyboard's search action asks for it) over the list of
 * suggestions or results; a tapped item goes to [openSourceContent].
 */
@Composable
internal fun SearchContent(openSourceContent: (SearchResultItem) -> Unit) {
    val viewModel = viewModel(SearchViewModel::class.java)
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextField(
            value = viewModel.query,
            onValueChange = viewModel::onQueryChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Search") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { viewModel.search() }),
        )
        if (viewModel.failed) Text("Search failed", Modifier.padding(vertical = 12.dp))
        LazyColumn {
            items(viewModel.items) { item ->
                Text(item.moment.title, Modifier.fillMaxWidth().clickable { openSourceContent(item) }.padding(vertical = 12.dp))
            }
        }
    }
}
