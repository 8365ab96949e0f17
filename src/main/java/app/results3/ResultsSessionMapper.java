/*
 * Maps a session DTO to a ResultsSessionEntity and throws on null input. Text fields default to
 * empty strings, and the date is converted by DateTimeMapper. A missing number becomes -1, and the
 * condition goes through ConditionMapper's static method, so a null condition stays null.
 */
package app.results3;

import com.fennovex.officialmotogp.sports_data.response.ResultsSessionDto;

import app.mapper.Mapper;

import app.event.ResultsSessionEntity;

public final class ResultsSessionMapper extends Mapper<Object, Object> {

  public final DateTimeMapper dateTimeMapper;

  public ResultsSessionMapper(ConditionMapper conditionMapper, DateTimeMapper dateTimeMapper) {
    this.dateTimeMapper = dateTimeMapper;
  }

  @Override
  public final Object map(Object value) {
    return mapSession((ResultsSessionDto)value);
  }

  public final ResultsSessionEntity mapSession(ResultsSessionDto value) {
    String id, type, status, circuitName;

    if (value != null) {
      id =  value.id;

      if(id == null){
        id = "";
      }

      type =  value.type;

      if(type == null){
        type = "";
      }

      status =  value.status;
      if(status == null){
        status = "";
      }

      circuitName =  value.circuitName;
      if(circuitName == null){
        circuitName = "";
      }


      var localDateTime = this.dateTimeMapper.toLocalDateTime(value.date);
      Integer num = value.number;
      // For example, number null gives -1, while 0 is kept as 0, so -1 is the only marker for a
      // missing number.
      int number = num != null ? num : -1 ;

      return new ResultsSessionEntity(id, type, status, circuitName, localDateTime, number,
              ConditionMapper.mapCondition(value.condition));

    } else {
      // ResultsMapper calls this for every response, so this exception aborts the whole results
      // mapping.
      throw new IllegalStateException("Results session response should not be null");
    }
  }
}
