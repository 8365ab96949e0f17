package grid

import androidx.compose.foundation.lazy.grid.GridCells

/** The video lists' grid: two columns. */
fun GridColumns(count: Int = 2): GridCells = GridCells.Fixed(count)
