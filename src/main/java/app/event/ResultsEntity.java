/*
 * Immutable bundle of a session's results: a files map, record and classification lists, an
 * official flag and the session entity. All five fields decide equality and the hash.
 */
package app.event;

import animation.HashHelper;
import java.util.List;
import java.util.Map;

public final class ResultsEntity {

    public final Map files;

    /**
     * The records and classification lists are stored as Object, although the constructor only
     * accepts List.
     */
    public final Object records;

    public final Object classification;

    public final boolean official;

    public final ResultsSessionEntity sessionEntity;

    public ResultsEntity(Map files, List records, List classification, boolean official, ResultsSessionEntity sessionEntity) {
        this.files = files;
        this.records = records;
        this.classification = classification;
        this.official = official;
        this.sessionEntity = sessionEntity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // files, records, classification and sessionEntity must be non-null, because each one
            // is dereferenced here.
            return (obj instanceof ResultsEntity)
                    && files.equals(((ResultsEntity) obj).files)
                    && this.records.equals(((ResultsEntity) obj).records)
                    && this.classification.equals(((ResultsEntity) obj).classification)
                    && this.official == ((ResultsEntity) obj).official
                    && this.sessionEntity.equals(((ResultsEntity) obj).sessionEntity);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds files, records and classification with multiplier 31, as in ((files * 31 +
        // records) * 31 + classification) * 31. A helper then mixes in official, and the
        // sessionEntity hash is added last.
        return this.sessionEntity.hashCode() + HashHelper.hashWithBoolean(
                (this.classification.hashCode() + (this.records.hashCode() + (this.files.hashCode() * 31))
                        * 31) * 31, 31, this.official);
    }

    @Override
    public final String toString() {
        return "ResultsEntity(files=" + this.files + ", records=" + this.records + ", classification=" + this.classification
                + ", official=" + this.official + ", sessionEntity=" + this.sessionEntity + ")";
    }
}
