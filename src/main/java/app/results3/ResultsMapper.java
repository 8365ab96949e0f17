/*
 * Assembles a ResultsEntity from the results response and throws on null input. map casts to
 * ResultsDto and calls mapResults. Records and classification go to their mappers' mapList, and
 * the session goes to ResultsSessionMapper. Files and the official flag get defaults.
 */
package app.results3;

import com.fennovex.officialmotogp.sports_data.response.ResultsDto;

import java.util.List;
import java.util.Map;

import app.mapper.Mapper;

import app.event.ResultsEntity;

public final class ResultsMapper extends Mapper<Object, Object> {

  public final RecordAndStandingsMapper recordsMapper;
  public final ResultsClassificationMapper classificationMapper;
  public final ResultsSessionMapper sessionMapper;

  public ResultsMapper(ResultsClassificationMapper classificationMapper, RecordAndStandingsMapper recordsMapper,
                       ResultsSessionMapper sessionMapper) {
    this.classificationMapper = classificationMapper;
    this.recordsMapper = recordsMapper;
    this.sessionMapper = sessionMapper;
  }

  @Override
  public final Object map(Object value) {return this.mapResults((ResultsDto)value);}

  /**
   * A null response throws. Missing files become emptyMap() and a missing official flag becomes
   * false. Null record or classification lists are passed to their mappers as they are.
   */
  public final ResultsEntity mapResults(ResultsDto value) {
    if (value == null) {
      throw new IllegalStateException("Results response should not be null");
    } else {
      Map files =  value.files;

      if(files == null) {
        files = kotlin.collections.MapsKt.emptyMap();
      }

      List records = this.recordsMapper.mapList(value.records);
      List classification = this.classificationMapper.mapList(value.classification);
      Boolean official = value.official;
      // For example, official null gives false, so a response without the flag is treated as
      // unofficial.
      boolean flag = official != null ? official : false;

      // The session is mapped last, and mapSession throws on a null session, so a response without
      // a session fails as a whole even when its other parts are valid.
      return new ResultsEntity(files, records, classification, flag, this.sessionMapper.mapSession(value.session));
    }
  }
}
