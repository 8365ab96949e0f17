/*
 * Maps one XML results document onto a tree of plain objects using the Simple XML framework. The
 * tree has a root with document-level attributes and header, body and footer sections, each made
 * of nested static types. A read starts from the root type, and its annotated fields lead the
 * serializer down into the nested types. The serializer reads and writes those fields directly,
 * not through the getters and setters, which only serve code that inspects or builds the tree.
 * Every mapping is declared with required = false and every value is a String, so after a read any
 * field may be null and numbers stay unparsed text.
 */
package com.talnora.data.bean.dto.events;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Root type. The document element must be named XML_DOCUMENT for a read to match. Because of
 * strict = false, any attribute or child element without a matching field is skipped rather than
 * causing a failure, so extra data in the input is quietly dropped instead of reported.
 */
@Root( name = "XML_DOCUMENT", strict = false )
public class ResultsDto {

    /**
     * With no explicit name, each attribute binds to the XML attribute named exactly like the
     * field, here code. Renaming a field anywhere in this file therefore changes which attribute
     * it reads. Because required = false, a missing attribute just leaves the field null rather
     * than failing the read.
     */
    @Attribute( required = false )
    String code;

    /**
     * Plain text from the comment attribute. It may be null or empty, and nothing here tells those
     * two cases apart.
     */
    @Attribute( required = false )
    String comment;

    /**
     * Held as raw text, and nothing in this type parses or validates its format. Callers that turn
     * it into a date must handle null and malformed input themselves.
     */
    @Attribute( required = false )
    String date;

    /**
     * The underscore is part of the bound attribute name, so the XML must spell it
     * generation_datetime for this field to fill. Like date, the value is kept as unparsed text.
     */
    @Attribute( required = false )
    String generation_datetime;

    /**
     * Child elements also bind by field name, so this reads an element named header. If that
     * element is absent the field stays null. A chain such as getHeader().getEvent() then throws
     * NullPointerException unless each step is checked first.
     */
    @Element( required = false )
    Header header;

    /**
     * Bound from an element named body, which holds the result rows, weather and statistics. It is
     * null when the element is missing.
     */
    @Element( required = false )
    Body body;

    /**
     * Bound from an element named footer. It is null when absent, just like header and body.
     */
    @Element( required = false )
    Footer footer;

    /**
     * These are root attributes even though they are declared after the element fields.
     * Declaration order does not change which XML they match when reading.
     */
    @Attribute( required = false )
    String name;

    /**
     * The root-level place is separate from Session.place. Each is filled from its own element, so
     * the two may differ or either may be null.
     */
    @Attribute( required = false )
    String place;

    /**
     * Returns the stored object itself, not a copy. Changes made through it alter this document's
     * tree.
     */
    public Header getHeader() {
        return header;
    }

    /**
     * Plain assignment for code that builds or edits a tree by hand. The serializer fills the
     * annotated field directly during a read, so logic added to a setter would not run while
     * parsing.
     */
    public void setHeader( Header header ) {
        this.header = header;
    }

    public Body getBody() {
        return body;
    }

    public void setBody( Body body ) {
        this.body = body;
    }

    public Footer getFooter() {
        return footer;
    }

    public void setFooter( Footer footer ) {
        this.footer = footer;
    }

    public String getName() {
        return name;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode( String code ) {
        this.code = code;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace( String place ) {
        this.place = place;
    }

    public String getDate() {
        return date;
    }

    public void setDate( String date ) {
        this.date = date;
    }

    public String getGeneration_datetime() {
        return generation_datetime;
    }

    public void setGeneration_datetime( String generation_datetime ) {
        this.generation_datetime = generation_datetime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment( String comment ) {
        this.comment = comment;
    }

    /**
     * Declared static so the serializer can create it by reflection without an enclosing
     * ResultsDto instance. It relies on the implicit no-argument constructor, and every nested
     * type below follows the same pattern. Its own element name is set by the header field, not by
     * this annotation.
     */
    @Root( strict = false )
    public static class Header {

        /**
         * Each of the four header children is one optional element named after its field:
         * championship, event, session and circuit. Any of them that is absent stays null.
         */
        @Element( required = false )
        Championship championship;

        @Element( required = false )
        Event event;

        @Element( required = false )
        Session session;

        @Element( required = false )
        Circuit circuit;


        /**
         * Returns the bound Championship or null. No default object is created when the element is
         * missing.
         */
        public Championship getChampionship() {
            return championship;
        }

        public void setChampionship( Championship championship ) {
            this.championship = championship;
        }

        public Event getEvent() {
            return event;
        }

        public void setEvent( Event event ) {
            this.event = event;
        }

        public Session getSession() {
            return session;
        }

        public void setSession( Session session ) {
            this.session = session;
        }

        public Circuit getCircuit() {
            return circuit;
        }

        public void setCircuit( Circuit circuit ) {
            this.circuit = circuit;
        }


    }

    /**
     * Holds only the attributes of the championship element. Because of strict = false, any
     * children the element has are ignored.
     */
    @Root( strict = false )
    public static class Championship {
        /**
         * Identifiers stay strings, so leading zeros and surrounding spaces survive exactly as
         * given. Compare them with equals, not numerically, unless they are parsed first.
         */
        @Attribute( required = false )
        String champ_id;

        @Attribute( required = false )
        String champ_name;

        /**
         * The short and full names come from separate attributes. Neither is derived from the
         * other, so either can be null on its own.
         */
        @Attribute( required = false )
        String champ_shortname;

        public String getChamp_id() {
            return champ_id;
        }

        public void setChamp_id( String champ_id ) {
            this.champ_id = champ_id;
        }

        public String getChamp_shortname() {
            return champ_shortname;
        }

        public void setChamp_shortname( String champ_shortname ) {
            this.champ_shortname = champ_shortname;
        }

        public String getChamp_name() {
            return champ_name;
        }

        public void setChamp_name( String champ_name ) {
            this.champ_name = champ_name;
        }
    }

    /**
     * Describes the event through attributes alone. Classification rows and the lap summaries
     * carry their own copies of the country attributes, and nothing links or checks them against
     * these.
     */
    @Root( strict = false )
    public static class Event {
        /**
         * The country id, name and short name are read independently. A document may supply some
         * of them and leave the others null.
         */
        @Attribute( required = false )
        String country_id;

        @Attribute( required = false )
        String country_name;

        @Attribute( required = false )
        String country_shortname;

        @Attribute( required = false )
        String event_id;

        @Attribute( required = false )
        String event_name;

        /**
         * Held as text, so sorting events by this value compares strings: "10" sorts before "9".
         * Parse it with Integer.parseInt first, remembering that null or non-digit text makes that
         * call throw NumberFormatException.
         */
        @Attribute( required = false )
        String event_sequence;

        @Attribute( required = false )
        String event_shortname;

        /**
         * Event season is a separate field from Session.season and from the season on Bestlap and
         * Recordlap. Each is bound from its own element.
         */
        @Attribute( required = false )
        String season;


        /**
         * Returns the season text exactly as read, or null if the attribute was absent.
         */
        public String getSeason() {
            return season;
        }

        public void setSeason( String season ) {
            this.season = season;
        }

        public String getEvent_sequence() {
            return event_sequence;
        }

        public void setEvent_sequence( String event_sequence ) {
            this.event_sequence = event_sequence;
        }

        public String getEvent_id() {
            return event_id;
        }

        public void setEvent_id( String event_id ) {
            this.event_id = event_id;
        }

        public String getEvent_shortname() {
            return event_shortname;
        }

        public void setEvent_shortname( String event_shortname ) {
            this.event_shortname = event_shortname;
        }

        public String getEvent_name() {
            return event_name;
        }

        public void setEvent_name( String event_name ) {
            this.event_name = event_name;
        }

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id( String country_id ) {
            this.country_id = country_id;
        }

        public String getCountry_shortname() {
            return country_shortname;
        }

        public void setCountry_shortname( String country_shortname ) {
            this.country_shortname = country_shortname;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name( String country_name ) {
            this.country_name = country_name;
        }
    }

    /**
     * Describes the session through attributes only. Its measures are kept as the raw strings from
     * the document, with no units or format applied.
     */
    @Root( strict = false )
    public static class Session {
        /**
         * Session id is its own attribute. Nothing here relates it to event_id or champ_id.
         */
        @Attribute( required = false )
        String session_id;

        /**
         * Distance, duration and laps are raw strings, and their units and format come from the
         * input unchecked. A missing attribute gives null, not zero, so arithmetic on them needs
         * both parsing and a null check.
         */
        @Attribute( required = false )
        String distance;

        @Attribute( required = false )
        String duration;

        @Attribute( required = false )
        String laps;

        /**
         * This is the session's own place attribute, read independently of the root-level place.
         */
        @Attribute( required = false )
        String place;

        @Attribute( required = false )
        String season;

        /**
         * Kind, name and short name are separate attributes. This type applies no mapping between
         * a kind value and a name.
         */
        @Attribute( required = false )
        String session_kind;

        @Attribute( required = false )
        String session_name;

        /**
         * Kept as text like every other field. Ordering sessions by it as strings puts "10" before
         * "2" unless it is parsed first.
         */
        @Attribute( required = false )
        String session_progressive;

        @Attribute( required = false )
        String session_shortname;


        /**
         * Returns null when the session element lacked the attribute, and also when the session
         * element itself was absent and this object was built by hand.
         */
        public String getSession_id() {
            return session_id;
        }

        public void setSession_id( String session_id ) {
            this.session_id = session_id;
        }

        public String getSeason() {
            return season;
        }

        public void setSeason( String season ) {
            this.season = season;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace( String place ) {
            this.place = place;
        }

        public String getSession_name() {
            return session_name;
        }

        public void setSession_name( String session_name ) {
            this.session_name = session_name;
        }

        public String getSession_shortname() {
            return session_shortname;
        }

        public void setSession_shortname( String session_shortname ) {
            this.session_shortname = session_shortname;
        }

        public String getSession_kind() {
            return session_kind;
        }

        public void setSession_kind( String session_kind ) {
            this.session_kind = session_kind;
        }

        public String getSession_progressive() {
            return session_progressive;
        }

        public void setSession_progressive( String session_progressive ) {
            this.session_progressive = session_progressive;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration( String duration ) {
            this.duration = duration;
        }

        public String getLaps() {
            return laps;
        }

        public void setLaps( String laps ) {
            this.laps = laps;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance( String distance ) {
            this.distance = distance;
        }
    }

    /**
     * Describes the circuit through attributes alone. Paired metric and mile figures are read as
     * two independent strings, so nothing checks that length agrees with length_miles or
     * longest_straight with longest_straight_miles.
     */
    @Root( strict = false )
    public static class Circuit {
        /**
         * The id and dataid attributes are bound separately. Nothing here requires both, or
         * derives either one from the other.
         */
        @Attribute( required = false )
        String id;

        @Attribute( required = false )
        String dataid;

        @Attribute( required = false )
        String name;

        /**
         * Bound from the pole_position attribute as plain text. Any side or code the document uses
         * is not interpreted here.
         */
        @Attribute( required = false )
        String pole_position;

        @Attribute( required = false )
        String length;

        @Attribute( required = false )
        String length_miles;

        /**
         * Width is kept as raw text, and its unit comes from the input unchanged.
         */
        @Attribute( required = false)
        String width;

        /**
         * Corner counts are strings. Adding right_corners and left_corners for a total needs two
         * parses, and a null or non-numeric value makes Integer.parseInt throw
         * NumberFormatException.
         */
        @Attribute( required = false )
        String right_corners;

        @Attribute( required = false )
        String left_corners;

        @Attribute( required = false )
        String longest_straight;

        @Attribute( required = false )
        String longest_straight_miles;

        /**
         * Constructed and modified are unparsed text, and either may be null.
         */
        @Attribute( required = false )
        String constructed;

        @Attribute( required = false )
        String modified;

        /**
         * Returns the id attribute's text, which may be null.
         */
        public String getId() {
            return id;
        }

        public void setId( String id ) {
            this.id = id;
        }

        public String getDataid() {
            return dataid;
        }

        public void setDataid( String dataid ) {
            this.dataid = dataid;
        }

        public String getName() {
            return name;
        }

        public void setName( String name ) {
            this.name = name;
        }

        public String getPole_position() {
            return pole_position;
        }

        public void setPole_position( String pole_position ) {
            this.pole_position = pole_position;
        }

        public String getLength() {
            return length;
        }

        public void setLength( String length ) {
            this.length = length;
        }

        public String getLength_miles() {
            return length_miles;
        }

        public void setLength_miles( String length_miles ) {
            this.length_miles = length_miles;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth( String width ) {
            this.width = width;
        }

        public String getRight_corners() {
            return right_corners;
        }

        public void setRight_corners( String right_corners ) {
            this.right_corners = right_corners;
        }

        public String getLeft_corners() {
            return left_corners;
        }

        public void setLeft_corners( String left_corners ) {
            this.left_corners = left_corners;
        }

        public String getLongest_straight() {
            return longest_straight;
        }

        public void setLongest_straight( String longest_straight ) {
            this.longest_straight = longest_straight;
        }

        public String getLongest_straight_miles() {
            return longest_straight_miles;
        }

        public void setLongest_straight_miles( String longest_straight_miles ) {
            this.longest_straight_miles = longest_straight_miles;
        }

        public String getConstructed() {
            return constructed;
        }

        public void setConstructed( String constructed ) {
            this.constructed = constructed;
        }

        public String getModified() {
            return modified;
        }

        public void setModified( String modified ) {
            this.modified = modified;
        }
    }

    /**
     * Groups the result rows, the weather and the lap statistics. Any of the three is null when
     * its element is missing.
     */
    @Root( strict = false )
    public static class Body {
        /**
         * Without inline, the list expects a wrapper element named classification_info and reads
         * each of its children as a Classification. If the wrapper is missing, the field stays
         * null rather than becoming an empty list. Rows are added in the order they are read, so
         * any sorting by position is left to the caller.
         */
        @ElementList( required = false )
        List<Classification> classification_info;

        @Element( required = false )
        Meteo meteo;

        @Element( required = false )
        Statistics statistics;

        /**
         * Returns the list object itself. Adding, removing or reordering through it changes this
         * body's rows.
         */
        public List<Classification> getClassification_info() {
            return classification_info;
        }

        /**
         * Stores the given list reference with no copy. Later changes to the caller's list show up
         * here.
         */
        public void setClassification_info( List<Classification> classification_info ) {
            this.classification_info = classification_info;
        }

        /**
         * Returns the weather block or null.
         */
        public Meteo getMeteo() {
            return meteo;
        }

        public void setMeteo( Meteo meteo ) {
            this.meteo = meteo;
        }

        /**
         * Returns the statistics block or null. Its four lap entries must each be null-checked as
         * well.
         */
        public Statistics getStatistics() {
            return statistics;
        }

        public void setStatistics( Statistics statistics ) {
            this.statistics = statistics;
        }
    }

    /**
     * One result row per entry in the list. Every column, numeric ones included, is a String, and
     * a row missing an attribute just carries null in that column.
     */
    @Root( strict = false )
    public static class Classification {
        /**
         * Average speed is text, and its unit and decimal format come from the input unchanged.
         */
        @Attribute( required = false )
        String avg_speed;

        /**
         * Bike, team and tyre each come as an id plus one or more name attributes, all read
         * independently, so an id may be present while its name is null.
         */
        @Attribute( required = false )
        String bike_id;

        @Attribute( required = false )
        String bike_name;

        /**
         * The status text is stored exactly as given. This type interprets no status value.
         */
        @Attribute( required = false )
        String class_status;

        @Attribute( required = false )
        String country_id;

        @Attribute( required = false )
        String country_name;

        @Attribute( required = false )
        String country_shortname;

        /**
         * Distance and total_lap are raw strings. A row missing them holds null, not zero.
         */
        @Attribute( required = false )
        String distance;

        /**
         * The three gaps come from separate attributes. None is computed from race_time or from
         * another row, so they are exactly what the document states.
         */
        @Attribute( required = false )
        String gap_first;

        @Attribute( required = false )
        String gap_lap;

        @Attribute( required = false )
        String gap_prev;

        /**
         * Lap time and race time are text in whatever format the input uses. Comparing them as
         * strings is only correct if every value shares the same fixed-width format.
         */
        @Attribute( required = false )
        String lap_time;

        /**
         * Ordering and pos are separate attributes, and this type derives neither from the other.
         * Both are strings, so sorting rows by pos lexically puts "10" ahead of "2". Parse to int
         * first, and decide how to handle rows whose position is null or non-numeric.
         */
        @Attribute( required = false )
        String ordering;

        /**
         * Points are text. Integer.parseInt(null) and Integer.parseInt("") both throw
         * NumberFormatException, so a sum over rows must deal with missing values before parsing.
         */
        @Attribute( required = false )
        String points;

        @Attribute( required = false )
        String pos;

        @Attribute( required = false )
        String race_time;

        /**
         * Rider id, rider number, name and surname are four independent attributes. The number is
         * not the id, and neither is parsed.
         */
        @Attribute( required = false )
        String rider_id;

        @Attribute( required = false )
        String rider_name;

        @Attribute( required = false )
        String rider_number;

        @Attribute( required = false )
        String rider_surname;

        @Attribute( required = false )
        String team_id;

        @Attribute( required = false )
        String team_name;

        @Attribute( required = false )
        String total_lap;

        @Attribute( required = false )
        String tyre_id;

        @Attribute( required = false )
        String tyre_name;

        @Attribute( required = false )
        String tyre_shortname;

        /**
         * Returns the ordering text as read. Nothing here converts it to a rank.
         */
        public String getOrdering() {
            return ordering;
        }

        public void setOrdering( String ordering ) {
            this.ordering = ordering;
        }

        public String getClass_status() {
            return class_status;
        }

        public void setClass_status( String class_status ) {
            this.class_status = class_status;
        }

        public String getPos() {
            return pos;
        }

        public void setPos( String pos ) {
            this.pos = pos;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints( String points ) {
            this.points = points;
        }

        public String getRider_number() {
            return rider_number;
        }

        public void setRider_number( String rider_number ) {
            this.rider_number = rider_number;
        }

        public String getRider_id() {
            return rider_id;
        }

        public void setRider_id( String rider_id ) {
            this.rider_id = rider_id;
        }

        public String getRider_name() {
            return rider_name;
        }

        public void setRider_name( String rider_name ) {
            this.rider_name = rider_name;
        }

        public String getRider_surname() {
            return rider_surname;
        }

        public void setRider_surname( String rider_surname ) {
            this.rider_surname = rider_surname;
        }

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id( String country_id ) {
            this.country_id = country_id;
        }

        public String getCountry_shortname() {
            return country_shortname;
        }

        public void setCountry_shortname( String country_shortname ) {
            this.country_shortname = country_shortname;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name( String country_name ) {
            this.country_name = country_name;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id( String team_id ) {
            this.team_id = team_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name( String team_name ) {
            this.team_name = team_name;
        }

        public String getBike_id() {
            return bike_id;
        }

        public void setBike_id( String bike_id ) {
            this.bike_id = bike_id;
        }

        public String getBike_name() {
            return bike_name;
        }

        public void setBike_name( String bike_name ) {
            this.bike_name = bike_name;
        }

        public String getTyre_id() {
            return tyre_id;
        }

        public void setTyre_id( String tyre_id ) {
            this.tyre_id = tyre_id;
        }

        public String getTyre_shortname() {
            return tyre_shortname;
        }

        public void setTyre_shortname( String tyre_shortname ) {
            this.tyre_shortname = tyre_shortname;
        }

        public String getTyre_name() {
            return tyre_name;
        }

        public void setTyre_name( String tyre_name ) {
            this.tyre_name = tyre_name;
        }

        public String getTotal_lap() {
            return total_lap;
        }

        public void setTotal_lap( String total_lap ) {
            this.total_lap = total_lap;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance( String distance ) {
            this.distance = distance;
        }

        public String getRace_time() {
            return race_time;
        }

        public void setRace_time( String race_time ) {
            this.race_time = race_time;
        }

        public String getLap_time() {
            return lap_time;
        }

        public void setLap_time( String lap_time ) {
            this.lap_time = lap_time;
        }

        public String getAvg_speed() {
            return avg_speed;
        }

        public void setAvg_speed( String avg_speed ) {
            this.avg_speed = avg_speed;
        }

        public String getGap_lap() {
            return gap_lap;
        }

        public void setGap_lap( String gap_lap ) {
            this.gap_lap = gap_lap;
        }

        public String getGap_first() {
            return gap_first;
        }

        public void setGap_first( String gap_first ) {
            this.gap_first = gap_first;
        }

        public String getGap_prev() {
            return gap_prev;
        }

        public void setGap_prev( String gap_prev ) {
            this.gap_prev = gap_prev;
        }
    }

    /**
     * Weather and track state. Each condition arrives as an id and a matching text attribute, read
     * separately, so one may be present while the other is null.
     */
    @Root( strict = false )
    public static class Meteo {
        /**
         * Air and ground temperature and humidity are raw strings, with no unit stored alongside
         * them. Any numeric use needs parsing with a null check.
         */
        @Attribute( required = false )
        String airtemp;

        @Attribute( required = false )
        String groundtemp;

        @Attribute( required = false )
        String humiditypct;

        /**
         * Track and weather condition ids are text. This type keeps no table linking an id to its
         * description, so the paired _text attribute is the only label available.
         */
        @Attribute( required = false )
        String trackcondition_id;

        @Attribute( required = false )
        String trackcondition_text;

        @Attribute( required = false )
        String weathercondition_id;

        @Attribute( required = false )
        String weathercondition_text;

        /**
         * Returns the weather condition id or null.
         */
        public String getWeathercondition_id() {
            return weathercondition_id;
        }

        public void setWeathercondition_id( String weathercondition_id ) {
            this.weathercondition_id = weathercondition_id;
        }

        public String getWeathercondition_text() {
            return weathercondition_text;
        }

        public void setWeathercondition_text( String weathercondition_text ) {
            this.weathercondition_text = weathercondition_text;
        }

        public String getTrackcondition_id() {
            return trackcondition_id;
        }

        public void setTrackcondition_id( String trackcondition_id ) {
            this.trackcondition_id = trackcondition_id;
        }

        public String getTrackcondition_text() {
            return trackcondition_text;
        }

        public void setTrackcondition_text( String trackcondition_text ) {
            this.trackcondition_text = trackcondition_text;
        }

        public String getAirtemp() {
            return airtemp;
        }

        public void setAirtemp( String airtemp ) {
            this.airtemp = airtemp;
        }

        public String getHumiditypct() {
            return humiditypct;
        }

        public void setHumiditypct( String humiditypct ) {
            this.humiditypct = humiditypct;
        }

        public String getGroundtemp() {
            return groundtemp;
        }

        public void setGroundtemp( String groundtemp ) {
            this.groundtemp = groundtemp;
        }
    }

    /**
     * Holds up to four lap summaries, each bound from a child element named after its field:
     * bestlap, fastestlap, polelap and recordlap. Any of them may be null.
     */
    @Root( strict = false )
    public static class Statistics {
        /**
         * Uses the Bestlap type, whose fields differ from the Fastestlap and Polelap types used
         * below.
         */
        @Element( required = false )
        Bestlap bestlap;

        @Element( required = false )
        Fastestlap fastestlap;

        @Element( required = false )
        Polelap polelap;

        @Element( required = false )
        Recordlap recordlap;

        /**
         * Returns the fastest-lap entry or null.
         */
        public Fastestlap getFastestlap() {
            return fastestlap;
        }

        public void setFastestlap( Fastestlap fastestlap ) {
            this.fastestlap = fastestlap;
        }

        public Polelap getPolelap() {
            return polelap;
        }

        public void setPolelap( Polelap polelap ) {
            this.polelap = polelap;
        }

        public Recordlap getRecordlap() {
            return recordlap;
        }

        public void setRecordlap( Recordlap recordlap ) {
            this.recordlap = recordlap;
        }

        public Bestlap getBestlap() {
            return bestlap;
        }

        public void setBestlap( Bestlap bestlap ) {
            this.bestlap = bestlap;
        }
    }

    /**
     * Bestlap and Recordlap declare identical attributes but are separate classes. A field added
     * to or removed from one must be repeated in the other. Each is read only from its own
     * element.
     */
    @Root( strict = false )
    public static class Bestlap {
        @Attribute( required = false )
        String avg_speed;

        @Attribute( required = false )
        String country_id;

        @Attribute( required = false )
        String country_name;

        @Attribute( required = false )
        String country_shortname;

        /**
         * Lap time and average speed are kept as raw text, in the document's own format and unit.
         */
        @Attribute( required = false )
        String lap_time;

        @Attribute( required = false )
        String rider_id;

        @Attribute( required = false )
        String rider_name;

        @Attribute( required = false )
        String rider_surname;

        /**
         * Season appears on this summary, and on Recordlap, but not on Polelap or Fastestlap.
         */
        @Attribute( required = false )
        String season;

        /**
         * Returns the season text, or null when absent.
         */
        public String getSeason() {
            return season;
        }

        public void setSeason( String season ) {
            this.season = season;
        }

        public String getRider_id() {
            return rider_id;
        }

        public void setRider_id( String rider_id ) {
            this.rider_id = rider_id;
        }

        public String getRider_name() {
            return rider_name;
        }

        public void setRider_name( String rider_name ) {
            this.rider_name = rider_name;
        }

        public String getRider_surname() {
            return rider_surname;
        }

        public void setRider_surname( String rider_surname ) {
            this.rider_surname = rider_surname;
        }

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id( String country_id ) {
            this.country_id = country_id;
        }

        public String getCountry_shortname() {
            return country_shortname;
        }

        public void setCountry_shortname( String country_shortname ) {
            this.country_shortname = country_shortname;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name( String country_name ) {
            this.country_name = country_name;
        }

        public String getLap_time() {
            return lap_time;
        }

        public void setLap_time( String lap_time ) {
            this.lap_time = lap_time;
        }

        public String getAvg_speed() {
            return avg_speed;
        }

        public void setAvg_speed( String avg_speed ) {
            this.avg_speed = avg_speed;
        }
    }

    /**
     * Same attribute set as Bestlap, filled from the recordlap element. Its season may differ from
     * the event's season because each is bound separately.
     */
    @Root( strict = false )
    public static class Recordlap {
        @Attribute( required = false )
        String avg_speed;

        @Attribute( required = false )
        String country_id;

        @Attribute( required = false )
        String country_name;

        @Attribute( required = false )
        String country_shortname;

        /**
         * Recorded lap time as text. Comparing it with another lap's time as strings is only
         * reliable when both share the same fixed format.
         */
        @Attribute( required = false )
        String lap_time;

        @Attribute( required = false )
        String rider_id;

        @Attribute( required = false )
        String rider_name;

        @Attribute( required = false )
        String rider_surname;

        @Attribute( required = false )
        String season;

        /**
         * Returns the season of the record lap exactly as read.
         */
        public String getSeason() {
            return season;
        }

        public void setSeason( String season ) {
            this.season = season;
        }

        public String getRider_id() {
            return rider_id;
        }

        public void setRider_id( String rider_id ) {
            this.rider_id = rider_id;
        }

        public String getRider_name() {
            return rider_name;
        }

        public void setRider_name( String rider_name ) {
            this.rider_name = rider_name;
        }

        public String getRider_surname() {
            return rider_surname;
        }

        public void setRider_surname( String rider_surname ) {
            this.rider_surname = rider_surname;
        }

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id( String country_id ) {
            this.country_id = country_id;
        }

        public String getCountry_shortname() {
            return country_shortname;
        }

        public void setCountry_shortname( String country_shortname ) {
            this.country_shortname = country_shortname;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name( String country_name ) {
            this.country_name = country_name;
        }

        public String getLap_time() {
            return lap_time;
        }

        public void setLap_time( String lap_time ) {
            this.lap_time = lap_time;
        }

        public String getAvg_speed() {
            return avg_speed;
        }

        public void setAvg_speed( String avg_speed ) {
            this.avg_speed = avg_speed;
        }
    }

    /**
     * Polelap and Fastestlap share one attribute set. Compared with Bestlap it adds num_lap and
     * rider_number and has no season, so edits to one of these two classes need matching edits to
     * the other.
     */
    @Root( strict = false )
    public static class Polelap {
        @Attribute( required = false )
        String avg_speed;

        @Attribute( required = false )
        String country_id;

        @Attribute( required = false )
        String country_name;

        @Attribute( required = false )
        String country_shortname;

        @Attribute( required = false )
        String lap_time;

        /**
         * The lap number is text. Compare or count with it only after Integer.parseInt, which
         * throws on null or non-digit input.
         */
        @Attribute( required = false )
        String  num_lap;

        @Attribute( required = false )
        String rider_id;

        @Attribute( required = false )
        String rider_name;

        /**
         * The rider number is a separate attribute from rider_id. A summary may carry one without
         * the other.
         */
        @Attribute( required = false )
        String rider_number;

        @Attribute( required = false )
        String rider_surname;

        /**
         * Returns the lap number text, or null if the attribute was absent.
         */
        public String getNum_lap() {
            return num_lap;
        }

        public void setNum_lap( String num_lap ) {
            this.num_lap = num_lap;
        }

        public String getRider_number() {
            return rider_number;
        }

        public void setRider_number( String rider_number ) {
            this.rider_number = rider_number;
        }

        public String getRider_id() {
            return rider_id;
        }

        public void setRider_id( String rider_id ) {
            this.rider_id = rider_id;
        }

        public String getRider_name() {
            return rider_name;
        }

        public void setRider_name( String rider_name ) {
            this.rider_name = rider_name;
        }

        public String getRider_surname() {
            return rider_surname;
        }

        public void setRider_surname( String rider_surname ) {
            this.rider_surname = rider_surname;
        }

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id( String country_id ) {
            this.country_id = country_id;
        }

        public String getCountry_shortname() {
            return country_shortname;
        }

        public void setCountry_shortname( String country_shortname ) {
            this.country_shortname = country_shortname;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name( String country_name ) {
            this.country_name = country_name;
        }

        public String getLap_time() {
            return lap_time;
        }

        public void setLap_time( String lap_time ) {
            this.lap_time = lap_time;
        }

        public String getAvg_speed() {
            return avg_speed;
        }

        public void setAvg_speed( String avg_speed ) {
            this.avg_speed = avg_speed;
        }
    }

    /**
     * Filled from the fastestlap element with the same fields as Polelap. The two are independent
     * objects, so the same rider can appear in both without any link between them.
     */
    @Root( strict = false )
    public static class Fastestlap {
        @Attribute( required = false )
        String avg_speed;

        @Attribute( required = false )
        String country_id;

        @Attribute( required = false )
        String country_name;

        @Attribute( required = false )
        String country_shortname;

        @Attribute( required = false )
        String lap_time;

        /**
         * Lap number of the fastest lap, kept as raw text like every other value.
         */
        @Attribute( required = false )
        String  num_lap;

        @Attribute( required = false )
        String rider_id;

        @Attribute( required = false )
        String rider_name;

        @Attribute( required = false )
        String rider_number;

        @Attribute( required = false )
        String rider_surname;

        /**
         * Returns the lap number text, or null if it was not given.
         */
        public String getNum_lap() {
            return num_lap;
        }

        public void setNum_lap( String num_lap ) {
            this.num_lap = num_lap;
        }

        public String getRider_number() {
            return rider_number;
        }

        public void setRider_number( String rider_number ) {
            this.rider_number = rider_number;
        }

        public String getRider_id() {
            return rider_id;
        }

        public void setRider_id( String rider_id ) {
            this.rider_id = rider_id;
        }

        public String getRider_name() {
            return rider_name;
        }

        public void setRider_name( String rider_name ) {
            this.rider_name = rider_name;
        }

        public String getRider_surname() {
            return rider_surname;
        }

        public void setRider_surname( String rider_surname ) {
            this.rider_surname = rider_surname;
        }

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id( String country_id ) {
            this.country_id = country_id;
        }

        public String getCountry_shortname() {
            return country_shortname;
        }

        public void setCountry_shortname( String country_shortname ) {
            this.country_shortname = country_shortname;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name( String country_name ) {
            this.country_name = country_name;
        }

        public String getLap_time() {
            return lap_time;
        }

        public void setLap_time( String lap_time ) {
            this.lap_time = lap_time;
        }

        public String getAvg_speed() {
            return avg_speed;
        }

        public void setAvg_speed( String avg_speed ) {
            this.avg_speed = avg_speed;
        }
    }

    @Root( strict = false )
    public static class Footer {

        @Element( required = false )
        Copyright copyright;

        @Element( required = false )
        Legal legal;


        /**
         * Returns the legal block or null.
         */
        public Legal getLegal() {
            return legal;
        }

        public void setLegal( Legal legal ) {
            this.legal = legal;
        }

        public Copyright getCopyright() {
            return copyright;
        }

        public void setCopyright( Copyright copyright ) {
            this.copyright = copyright;
        }
    }

    /**
     * The wording is bound from an attribute named text, not from the element's body. Signer and
     * day_time are separate attributes read the same way.
     */
    @Root( strict = false )
    public static class Legal {

        @Attribute( required = false )
        String text;

        @Attribute( required = false )
        String signer;

        /**
         * Held as raw text. Nothing here parses it into a date or time, and it may be null.
         */
        @Attribute( required = false )
        String day_time;

        /**
         * Returns the text attribute as read, or null if it was absent.
         */
        public String getText() {
            return text;
        }

        public void setText( String text ) {
            this.text = text;
        }

        public String getSigner() {
            return signer;
        }

        public void setSigner( String signer ) {
            this.signer = signer;
        }

        public String getDay_time() {
            return day_time;
        }

        public void setDay_time( String day_time ) {
            this.day_time = day_time;
        }
    }

    @Root( strict = false )
    public static class Copyright {

        @Attribute( required = false )
        String text;

        public String getText() {
            return text;
        }

        public void setText( String text ) {
            this.text = text;
        }
    }
}
