package com.talnora.data.bean.dto.events;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Gives the XML_DOCUMENT element name used for this class as the document root. Unlike the nested
 * classes, this class keeps the default strict setting, so under a strict read an attribute or
 * child here that no field declares makes parsing fail, while the nested classes skip such extras.
 */
@Root(name="XML_DOCUMENT")
public class WorldChampDto {

    /**
     * Each attribute field reads the XML attribute of exactly the same name, underscores included,
     * such as generation_datetime; when the attribute is absent the field stays null instead of
     * raising an error.
     */
    @Attribute(required = false)
    String name;

    @Attribute(required = false)
    String code;

    @Attribute(required = false)
    String place;

    /**
     * Dates and timestamps are kept as raw strings with no parsing or format check, so whatever
     * format the source uses passes through unchanged.
     */
    @Attribute(required = false)
    String date;

    @Attribute(required = false)
    String generation_datetime;

    @Attribute(required = false)
    String comment;

    /**
     * Child elements take their tag from the field name, so this reads a header child; a missing
     * header leaves the field null, and code reaching into getHeader().getEvent() must check both
     * levels.
     */
    @Element(required = false)
    Header header;

    @Element(required = false)
    Body body;

    /**
     * Like header and body, footer is optional and is read from a child element of the same name.
     */
    @Element(required = false)
    Footer footer;


    /**
     * Getters and setters only expose the fields to calling code; deserialization writes the
     * annotated fields directly, so logic added to a setter does not run while parsing.
     */
    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Footer getFooter() {
        return footer;
    }

    public void setFooter(Footer footer) {
        this.footer = footer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGeneration_datetime() {
        return generation_datetime;
    }

    public void setGeneration_datetime(String generation_datetime) {
        this.generation_datetime = generation_datetime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Groups the context of the standings: the championship, event, session and circuit the
     * document belongs to. It is non-strict, so extra children inside header are ignored rather
     * than rejected.
     */
    @Root(strict = false)
    public static class Header {

        @Element(required = false)
        Championship championship;

        /**
         * Uses the same Event class as the per-entry event lists further down, here as one single
         * element.
         */
        @Element(required = false)
        Event event;

        @Element(required = false)
        Session session;

        @Element(required = false)
        Circuit circuit;


        public Championship getChampionship() {
            return championship;
        }

        public void setChampionship(Championship championship) {
            this.championship = championship;
        }

        public Event getEvent() {
            return event;
        }

        public void setEvent(Event event) {
            this.event = event;
        }

        public Session getSession() {
            return session;
        }

        public void setSession(Session session) {
            this.session = session;
        }

        public Circuit getCircuit() {
            return circuit;
        }

        public void setCircuit(Circuit circuit) {
            this.circuit = circuit;
        }
    }

    /**
     * Circuit facts arrive as attributes of a single element. Every value, including lengths,
     * widths and corner counts, stays a string, so arithmetic or comparison needs explicit parsing
     * by the caller, who must handle null and non-numeric text.
     */
    @Root(strict = false)
    public static class Circuit {

        @Attribute(required = false)
        String id;
        @Attribute(required = false)
        String dataid;
        @Attribute(required = false)
        String name;
        @Attribute(required = false)
        String pole_position;
        /**
         * Metric and miles values are separate attributes; nothing here converts one into the
         * other or checks that they agree.
         */
        @Attribute(required = false)
        String length;
        @Attribute(required = false)
        String length_miles;
        @Attribute(required = false)
        String width;
        /**
         * Right and left corner counts are separate strings; a total such as 6 right plus 8 left
         * giving 14 has to be computed by the caller after parsing each one.
         */
        @Attribute(required = false)
        String right_corners;
        @Attribute(required = false)
        String left_corners;
        @Attribute(required = false)
        String longest_straight;
        @Attribute(required = false)
        String longest_straight_miles;
        @Attribute(required = false)
        String constructed;
        @Attribute(required = false)
        String modified;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDataid() {
            return dataid;
        }

        public void setDataid(String dataid) {
            this.dataid = dataid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPole_position() {
            return pole_position;
        }

        public void setPole_position(String pole_position) {
            this.pole_position = pole_position;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getLength_miles() {
            return length_miles;
        }

        public void setLength_miles(String length_miles) {
            this.length_miles = length_miles;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getRight_corners() {
            return right_corners;
        }

        public void setRight_corners(String right_corners) {
            this.right_corners = right_corners;
        }

        public String getLeft_corners() {
            return left_corners;
        }

        public void setLeft_corners(String left_corners) {
            this.left_corners = left_corners;
        }

        public String getLongest_straight() {
            return longest_straight;
        }

        public void setLongest_straight(String longest_straight) {
            this.longest_straight = longest_straight;
        }

        public String getLongest_straight_miles() {
            return longest_straight_miles;
        }

        public void setLongest_straight_miles(String longest_straight_miles) {
            this.longest_straight_miles = longest_straight_miles;
        }

        public String getConstructed() {
            return constructed;
        }

        public void setConstructed(String constructed) {
            this.constructed = constructed;
        }

        public String getModified() {
            return modified;
        }

        public void setModified(String modified) {
            this.modified = modified;
        }
    }

    /**
     * Session values are all strings; duration, laps and distance are not parsed, so a laps value
     * of 25 must be converted by the caller before it can be used as a number.
     */
    @Root(strict = false)
    public static class Session {

        @Attribute(required = false)
        String session_id;
        @Attribute(required = false)
        String season;
        /**
         * place appears both here and on the root document; the two are read independently and
         * nothing keeps them in step.
         */
        @Attribute(required = false)
        String place;
        @Attribute(required = false)
        String session_name;
        @Attribute(required = false)
        String session_shortname;
        @Attribute(required = false)
        String session_kind;
        @Attribute(required = false)
        String session_progressive;
        @Attribute(required = false)
        String duration;
        @Attribute(required = false)
        String laps;
        @Attribute(required = false)
        String distance;

        public String getSession_id() {
            return session_id;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }

        public String getSeason() {
            return season;
        }

        public void setSeason(String season) {
            this.season = season;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getSession_name() {
            return session_name;
        }

        public void setSession_name(String session_name) {
            this.session_name = session_name;
        }

        public String getSession_shortname() {
            return session_shortname;
        }

        public void setSession_shortname(String session_shortname) {
            this.session_shortname = session_shortname;
        }

        public String getSession_kind() {
            return session_kind;
        }

        public void setSession_kind(String session_kind) {
            this.session_kind = session_kind;
        }

        public String getSession_progressive() {
            return session_progressive;
        }

        public void setSession_progressive(String session_progressive) {
            this.session_progressive = session_progressive;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getLaps() {
            return laps;
        }

        public void setLaps(String laps) {
            this.laps = laps;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }

    /**
     * Describes one event of a season and is reused in two places: as a single header element and
     * as the repeated inline event children of each rider, team and constructor entry. Because it
     * is non-strict, any attribute on those children that this class does not declare is dropped
     * during reading.
     */
    @Root(strict = false)
    public static class Event {

        @Attribute(required = false)
        String event_id;
        @Attribute(required = false)
        String season;
        /**
         * event_sequence is a string, so sorting events by it as text puts 10 before 2; parse it
         * to a number first when order matters.
         */
        @Attribute(required = false)
        String event_sequence;
        @Attribute(required = false)
        String country_id;
        @Attribute(required = false)
        String country_shortname;
        @Attribute(required = false)
        String country_name;
        @Attribute(required = false)
        String event_shortname;
        @Attribute(required = false)
        String event_name;

        public String getSeason() {
            return season;
        }

        public void setSeason(String season) {
            this.season = season;
        }

        public String getEvent_sequence() {
            return event_sequence;
        }

        public void setEvent_sequence(String event_sequence) {
            this.event_sequence = event_sequence;
        }

        public String getEvent_id() {
            return event_id;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public String getEvent_shortname() {
            return event_shortname;
        }

        public void setEvent_shortname(String event_shortname) {
            this.event_shortname = event_shortname;
        }

        public String getEvent_name() {
            return event_name;
        }

        public void setEvent_name(String event_name) {
            this.event_name = event_name;
        }

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id(String country_id) {
            this.country_id = country_id;
        }

        public String getCountry_shortname() {
            return country_shortname;
        }

        public void setCountry_shortname(String country_shortname) {
            this.country_shortname = country_shortname;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }
    }

    /**
     * Identifies the championship by id, short name and full name, all optional strings.
     */
    @Root(strict = false)
    public static class Championship {

        @Attribute(required = false)
        String champ_id;
        @Attribute(required = false)
        String champ_shortname;
        @Attribute(required = false)
        String champ_name;

        public String getChamp_id() {
            return champ_id;
        }

        public void setChamp_id(String champ_id) {
            this.champ_id = champ_id;
        }

        public String getChamp_shortname() {
            return champ_shortname;
        }

        public void setChamp_shortname(String champ_shortname) {
            this.champ_shortname = champ_shortname;
        }

        public String getChamp_name() {
            return champ_name;
        }

        public void setChamp_name(String champ_name) {
            this.champ_name = champ_name;
        }
    }

    /**
     * Only wraps the standings block; a document without worldstanding_info leaves that field
     * null.
     */
    @Root(strict = false)
    public static class Body {
        @Element(required = false)
        WorldstandingInfo worldstanding_info;

        public WorldstandingInfo getWorldstanding_info() {
            return worldstanding_info;
        }

        public void setWorldstanding_info(WorldstandingInfo worldstanding_info) {
            this.worldstanding_info = worldstanding_info;
        }
    }

    /**
     * Holds the three standings tables. Each list is non-inline, so its entries sit inside a
     * wrapper element with the given name and each entry is mapped to the matching row class; a
     * missing wrapper gives a null list, not an empty one.
     */
    @Root(strict = false)
    public static class WorldstandingInfo {

        /**
         * Rider rows are kept in document order; the code neither sorts them nor checks that pos
         * values are unique.
         */
        @ElementList(required = false, name = "worldstanding_rider_info")
        List<Worldstanding_rider> worldstanding_rider_info;

        @ElementList(required = false, name = "worldstanding_team_info")
        List<Worldstanding_team> worldstanding_team_info;

        @ElementList(required = false, name = "worldstanding_constructor_info")
        List<Worldstanding_constructor> worldstanding_constructor_info;

        /**
         * The getter returns the stored list itself, so changes made through it alter this object.
         */
        public List<Worldstanding_rider> getWorldstanding_rider_info() {
            return worldstanding_rider_info;
        }

        public void setWorldstanding_rider_info(List<Worldstanding_rider> worldstanding_rider_info) {
            this.worldstanding_rider_info = worldstanding_rider_info;
        }

        public List<Worldstanding_constructor> getWorldstanding_constructor_info() {
            return worldstanding_constructor_info;
        }

        public void setWorldstanding_constructor_info(List<Worldstanding_constructor> worldstanding_constructor_info) {
            this.worldstanding_constructor_info = worldstanding_constructor_info;
        }

        public List<Worldstanding_team> getWorldstanding_team_info() {
            return worldstanding_team_info;
        }

        public void setWorldstanding_team_info(List<Worldstanding_team> worldstanding_team_info) {
            this.worldstanding_team_info = worldstanding_team_info;
        }
    }

    /**
     * One rider row in the standings; identity, country, team, bike and tyre data are plain
     * strings taken straight from attributes.
     */
    @Root(strict = false)
    public static class Worldstanding_rider {

        @Attribute(required = false)
        String ordering;

        /**
         * pos and ordering are both strings; when they hold numbers, comparing them as text sorts
         * 10 ahead of 9, so convert them, for instance with Integer.parseInt, before ordering
         * rows.
         */
        @Attribute(required = false)
        String pos;

        @Attribute(required = false)
        String rider_number;

        @Attribute(required = false)
        String rider_id;

        @Attribute(required = false)
        String rider_name;

        @Attribute(required = false)
        String rider_surname;

        @Attribute(required = false)
        String country_id;

        @Attribute(required = false)
        String country_shortname;

        @Attribute(required = false)
        String country_name;

        @Attribute(required = false)
        String team_id;

        @Attribute(required = false)
        String team_name;

        @Attribute(required = false)
        String bike_id;

        @Attribute(required = false)
        String bike_name;

        @Attribute(required = false)
        String tyre_id;

        @Attribute(required = false)
        String tyre_shortname;

        @Attribute(required = false)
        String tyre_name;

        /**
         * total_points is the only numeric field: the library parses the attribute as an int, an
         * absent attribute leaves 0, which cannot be told apart from a real zero, and text that is
         * not a whole number, such as 12.5, makes reading fail.
         */
        @Attribute(required = false)
        int total_points;

        /**
         * inline = true means the event elements sit directly inside the rider element with no
         * wrapper; each one becomes an Event, and with none present the list stays null.
         */
        @ElementList(required = false, inline = true, name="event")
        List<Event> event;

        public List<Event> getEvent() {
            return event;
        }

        public void setEvent(List<Event> event) {
            this.event = event;
        }

        public String getOrdering() {
            return ordering;
        }

        public void setOrdering(String ordering) {
            this.ordering = ordering;
        }

        public String getPos() {
            return pos;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        public String getRider_number() {
            return rider_number;
        }

        public void setRider_number(String rider_number) {
            this.rider_number = rider_number;
        }

        public String getRider_id() {
            return rider_id;
        }

        public void setRider_id(String rider_id) {
            this.rider_id = rider_id;
        }

        public String getRider_name() {
            return rider_name;
        }

        public void setRider_name(String rider_name) {
            this.rider_name = rider_name;
        }

        public String getRider_surname() {
            return rider_surname;
        }

        public void setRider_surname(String rider_surname) {
            this.rider_surname = rider_surname;
        }

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id(String country_id) {
            this.country_id = country_id;
        }

        public String getCountry_shortname() {
            return country_shortname;
        }

        public void setCountry_shortname(String country_shortname) {
            this.country_shortname = country_shortname;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getBike_id() {
            return bike_id;
        }

        public void setBike_id(String bike_id) {
            this.bike_id = bike_id;
        }

        public String getBike_name() {
            return bike_name;
        }

        public void setBike_name(String bike_name) {
            this.bike_name = bike_name;
        }

        public String getTyre_id() {
            return tyre_id;
        }

        public void setTyre_id(String tyre_id) {
            this.tyre_id = tyre_id;
        }

        public String getTyre_shortname() {
            return tyre_shortname;
        }

        public void setTyre_shortname(String tyre_shortname) {
            this.tyre_shortname = tyre_shortname;
        }

        public String getTyre_name() {
            return tyre_name;
        }

        public void setTyre_name(String tyre_name) {
            this.tyre_name = tyre_name;
        }

        public int getTotal_points() {
            return total_points;
        }

        public void setTotal_points(int total_points) {
            this.total_points = total_points;
        }
    }

    /**
     * One constructor row, keyed by bike id and name, with the same position, points and inline
     * event layout as a rider row.
     */
    @Root(strict = false)
    public static class Worldstanding_constructor {

        @Attribute(required = false)
        String ordering;

        @Attribute(required = false)
        String pos;

        @Attribute(required = false)
        String bike_id;

        @Attribute(required = false)
        String bike_name;

        /**
         * As for riders, an absent total_points reads as 0 and a non-integer value fails the read.
         */
        @Attribute(required = false)
        int total_points;

        @ElementList(inline = true,required = false, name="event")
        List<Event> event;

        public String getOrdering() {
            return ordering;
        }

        public void setOrdering(String ordering) {
            this.ordering = ordering;
        }

        public String getPos() {
            return pos;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        public String getBike_id() {
            return bike_id;
        }

        public void setBike_id(String bike_id) {
            this.bike_id = bike_id;
        }

        public String getBike_name() {
            return bike_name;
        }

        public void setBike_name(String bike_name) {
            this.bike_name = bike_name;
        }

        public int getTotal_points() {
            return total_points;
        }

        public void setTotal_points(int total_points) {
            this.total_points = total_points;
        }

        public List<Event> getEvent() {
            return event;
        }

        public void setEvent(List<Event> event) {
            this.event = event;
        }
    }

    /**
     * One team row, keyed by team id and name, following the same layout as rider and constructor
     * rows.
     */
    @Root(strict = false)
    public static class Worldstanding_team {

        @Attribute(required = false)
        String ordering;

        @Attribute(required = false)
        String pos;

        @Attribute(required = false)
        String team_id;

        @Attribute(required = false)
        String team_name;

        @Attribute(required = false)
        int total_points;

        /**
         * Inline, so event children appear directly under each team element and each maps to the
         * shared Event class.
         */
        @ElementList(inline = true,required = false, name="event")
        List<Event> event;

        public List<Event> getEvent() {
            return event;
        }

        public void setEvent(List<Event> event) {
            this.event = event;
        }

        public String getOrdering() {
            return ordering;
        }

        public void setOrdering(String ordering) {
            this.ordering = ordering;
        }

        public String getPos() {
            return pos;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public int getTotal_points() {
            return total_points;
        }

        public void setTotal_points(int total_points) {
            this.total_points = total_points;
        }
    }

    @Root(strict = false)
    public static class Footer {

        @Element(required = false)
        Copyright copyright;

        @Element(required = false)
        Legal legal;

        public Legal getLegal() {
            return legal;
        }

        public void setLegal(Legal legal) {
            this.legal = legal;
        }

        public Copyright getCopyright() {
            return copyright;
        }

        public void setCopyright(Copyright copyright) {
            this.copyright = copyright;
        }
    }

    @Root(strict = false)
    public static class Copyright {

        @Attribute(required = false)
        String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Legal note with its text, signer and day_time, all read from attributes; day_time is kept as
     * an unparsed string.
     */
    @Root(strict = false)
    public static class Legal {

        @Attribute(required = false)
        String text;

        @Attribute(required = false)
        String signer;

        @Attribute(required = false)
        String day_time;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getSigner() {
            return signer;
        }

        public void setSigner(String signer) {
            this.signer = signer;
        }

        public String getDay_time() {
            return day_time;
        }

        public void setDay_time(String day_time) {
            this.day_time = day_time;
        }
    }


}
