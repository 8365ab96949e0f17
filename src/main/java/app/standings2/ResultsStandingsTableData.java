/*
 * Holds a list of table columns and the table rows, with value equality, hashing and a string form
 * over both fields.
 */
package app.standings2;

import java.util.List;

public final class ResultsStandingsTableData {
  public final List columns;
  /**
   * Declared as Object, but the constructor only accepts a List, so rows is always a List or null.
   */
  public final Object rows;

  public ResultsStandingsTableData(List list, List obj) {
    this.columns = list;
    this.rows = obj;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ResultsStandingsTableData) {
        ResultsStandingsTableData data = (ResultsStandingsTableData) other;
        // Neither field is null-checked, so a null columns or rows throws NullPointerException
        // here and in hashCode.
        if (columns.equals(data.columns) && rows.equals(data.rows)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Standard 31-multiplier combination: a column hash of 2 and a row hash of 5 give 2*31+5 = 67.
    return (columns.hashCode() * 31) + rows.hashCode();
  }

  @Override
  public final String toString() {
    return "ResultsStandingsTableData(columns=" + columns + ", rows=" + rows + ")";
  }
}
