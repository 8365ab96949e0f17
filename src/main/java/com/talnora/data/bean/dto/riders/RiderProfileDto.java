/*
 * Holds one rider's profile as the Simple XML framework reads it from a "rider_info" document,
 * filling the annotated fields by reflection. Scalar details come from attributes on the root
 * element. The "summary", "media" and "placements_season" children fill the nested Championship,
 * Photo and Placements_season types, and Placements_season's lists hold Race_pos entries. Every
 * mapping has required=false and every @Root is non-strict, so unknown XML is skipped and a
 * missing attribute leaves its field at null or zero. The getters and setters only read and
 * replace fields, with no checks or conversion.
 */
package com.talnora.data.bean.dto.riders;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * strict=false makes the parser skip attributes and elements that have no matching field, so extra
 * data in the document does not fail the read.
 */
@Root(name = "rider_info", strict = false)
public class RiderProfileDto {
    /**
     * Identifiers such as id, team_id, moto_id and country_id are kept as text, so the value is
     * stored exactly as written, leading zeros included, and never parsed as a number.
     */
    @Attribute(name = "id", required = false)
    String id;
    @Attribute(name = "name", required = false)
    String name;
    @Attribute(name = "surname", required = false)
    String surname;
    @Attribute(name = "team_id", required = false)
    String team_id;
    @Attribute(name = "team", required = false)
    String team;
    @Attribute(name = "moto_id", required = false)
    String moto_id;
    @Attribute(name = "moto_name", required = false)
    String moto_name;
    @Attribute(name = "country_id", required = false)
    String country_id;
    @Attribute(name = "country_name", required = false)
    String country_name;
    @Attribute(name = "country_shortname", required = false)
    String country_shortname;
    /**
     * As a primitive long, a missing dob attribute stays 0, which looks the same as an explicit
     * value of 0. The attribute text must parse as a whole number or the read fails, because
     * Simple converts it with Long parsing.
     */
    @Attribute(name = "dob", required = false)
    long dob;
    @Attribute(name = "pob", required = false)
    String pob;
    @Attribute(name = "shortname", required = false)
    String shortname;
    /**
     * number is a String, so a value such as "07" keeps its leading zero; callers that need
     * arithmetic must parse it themselves.
     */
    @Attribute(name = "number", required = false)
    String number;
    /**
     * height and weight stay as raw strings, so any units or decimal formatting in the XML pass
     * through unchanged and unvalidated.
     */
    @Attribute(name = "height", required = false)
    String height;
    @Attribute(name = "weight", required = false)
    String weight;
    /**
     * worldchamp_pos is text, unlike Race_pos.pos, which is an int. A non-numeric standings value
     * is therefore accepted here but would fail in Race_pos.
     */
    @Attribute(name = "worldchamp_pos", required = false)
    String worldchamp_pos;
    @Attribute(name = "worldchamp_points", required = false)
    String worldchamp_points;
    @Attribute(name = "profile", required = false)
    String profile;

    /**
     * With the default non-inline mapping, the entries sit inside a wrapping "summary" element. If
     * that element is absent the field stays null rather than becoming an empty list.
     */
    @ElementList(name = "summary", required = false)
    List<Championship> summary;

    /**
     * The XML name "media" comes from the annotation, not from the field name photoList. Renaming
     * the field leaves parsing unchanged, but changing the annotation name breaks it.
     */
    @ElementList(name = "media", required = false)
    List<Photo> photoList;
    /**
     * Maps a single optional child element. When it is missing, getPlacements_season returns null
     * and callers must check before reading its lists.
     */
    @Element(name = "placements_season", required = false)
    Placements_season placements_season;

    public String getMoto_name() {
        return moto_name;
    }

    public void setMoto_name(String moto_name) {
        this.moto_name = moto_name;
    }

    public String getMoto_id() {
        return moto_id;
    }

    public void setMoto_id(String moto_id) {
        this.moto_id = moto_id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCountry_shortname() {
        return country_shortname;
    }

    public void setCountry_shortname(String country_shortname) {
        this.country_shortname = country_shortname;
    }

    public String getWorldchamp_pos() {
        return worldchamp_pos;
    }

    public void setWorldchamp_pos(String worldchamp_pos) {
        this.worldchamp_pos = worldchamp_pos;
    }

    /**
     * Returns 0 when the attribute was absent, so a caller cannot tell a missing value from a real
     * zero.
     */
    public long getDob() {
        return dob;
    }

    public void setDob(long dob) {
        this.dob = dob;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPob() {
        return pob;
    }

    public void setPob(String pob) {
        this.pob = pob;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWorldchamp_points() {
        return worldchamp_points;
    }

    public void setWorldchamp_points(String worldchamp_points) {
        this.worldchamp_points = worldchamp_points;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object. The result may be null if the XML had no summary.
     */
    public List<Championship> getSummary() {
        return summary;
    }

    /**
     * Stores the given reference without copying, so the caller and this object share one list
     * afterwards.
     */
    public void setSummary(List<Championship> summary) {
        this.summary = summary;
    }

    public List<Photo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<Photo> photoList) {
        this.photoList = photoList;
    }

    public Placements_season getPlacements_season() {
        return placements_season;
    }

    public void setPlacements_season(Placements_season placements_season) {
        this.placements_season = placements_season;
    }

    /**
     * Serves as the entry type for both race_pos and grid_pos in Placements_season, so one shape,
     * an eid plus a pos, holds both kinds of placing.
     */
    @Root(strict = false)
    public static class Race_pos {
        @Attribute(name = "eid", required = false)
        String eid;
        /**
         * Because pos is a primitive int, a missing attribute reads as 0. A value that is not an
         * integer makes the whole deserialization fail instead of defaulting.
         */
        @Attribute(name = "pos", required = false)
        int pos;

        public String getEid() {
            return eid;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }
    }

    /**
     * Both lists share the Race_pos entry type and are filled independently. Either may be null
     * when its wrapper element is absent, even if the other is present.
     */
    @Root(strict = false)
    public static class Placements_season {
        @ElementList(name = "race_pos", required = false)
        List<Race_pos> race_pos;
        @ElementList(name = "grid_pos", required = false)
        List<Race_pos> grid_pos;

        public List<Race_pos> getRace_pos() {
            return race_pos;
        }

        public void setRace_pos(List<Race_pos> race_pos) {
            this.race_pos = race_pos;
        }

        public List<Race_pos> getGrid_pos() {
            return grid_pos;
        }

        public void setGrid_pos(List<Race_pos> grid_pos) {
            this.grid_pos = grid_pos;
        }
    }

    /**
     * Every attribute, including height and width, is kept as a string. Callers must parse the
     * dimensions, and href is stored exactly as received.
     */
    @Root(strict = false)
    public static class Photo {
        @Attribute(name = "category", required = false)
        String category;
        @Attribute(name = "height", required = false)
        String height;
        @Attribute(name = "width", required = false)
        String width;
        @Attribute(name = "href", required = false)
        String href;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }

    /**
     * Most statistics come in groups that share a prefix: a *_season string, a numeric *_category
     * and a *_shortname. The *_count fields and starts are primitive ints, so any attribute the
     * XML omits reads as 0.
     */
    @Root(strict = false)
    public static class Championship {

        @Attribute(name = "champ_name", required = false)
        String champ_name;
        @Attribute(name = "champ_id", required = false)
        String champ_id;
        @Attribute(name = "ffl_season", required = false)
        String ffl_season;
        /**
         * The category is an int while the matching ffl_season and ffl_shortname are strings. Only
         * the category must be numeric in the XML for the read to succeed.
         */
        @Attribute(name = "ffl_category", required = false)
        int ffl_category;
        @Attribute(name = "ffl_shortname", required = false)
        String ffl_shortname;
        @Attribute(name = "fgp_season", required = false)
        String fgp_season;
        @Attribute(name = "fgp_category", required = false)
        int fgp_category;
        @Attribute(name = "fgp_shortname", required = false)
        String fgp_shortname;
        @Attribute(name = "fst_count", required = false)
        int fst_count;
        @Attribute(name = "fpl_season", required = false)
        String fpl_season;
        @Attribute(name = "fpl_category", required = false)
        int fpl_category;
        @Attribute(name = "fpl_shortname", required = false)
        String fpl_shortname;
        @Attribute(name = "pol_count", required = false)
        int pol_count;
        @Attribute(name = "sgp_count", required = false)
        int sgp_count;
        @Attribute(name = "wcw_count", required = false)
        int wcw_count;
        @Attribute(name = "fwi_season", required = false)
        String fwi_season;
        @Attribute(name = "fwi_category", required = false)
        int fwi_category;
        @Attribute(name = "fwi_shortname", required = false)
        String fwi_shortname;
        /**
         * fp, best_pos and best_grid are strings, so they hold whatever text the XML gives,
         * including non-numeric values, without failing the read.
         */
        @Attribute(name = "fp", required = false)
        String fp;
        @Attribute(name = "best_pos", required = false)
        String best_pos;
        @Attribute(name = "best_grid", required = false)
        String best_grid;
        @Attribute(name = "lwi_season", required = false)
        String lwi_season;
        @Attribute(name = "lwi_category", required = false)
        int lwi_category;
        @Attribute(name = "lwi_shortname", required = false)
        String lwi_shortname;
        @Attribute(name = "fpd_season", required = false)
        String fpd_season;
        @Attribute(name = "fpd_category", required = false)
        int fpd_category;
        @Attribute(name = "fpd_shortname", required = false)
        String fpd_shortname;
        /**
         * Reads as 0 both when the attribute is missing and when the XML gives an explicit 0.
         */
        @Attribute(name = "starts", required = false)
        int starts;
        @Attribute(name = "tgp_count", required = false)
        int tgp_count;
        @Attribute(name = "fgp_count", required = false)
        int fgp_count;

        /**
         * Like the other int getters in Championship, this returns 0 for an absent attribute, so a
         * zero result does not prove the XML contained a value.
         */
        public int getFwi_category() {
            return fwi_category;
        }

        public void setFwi_category(int fwi_category) {
            this.fwi_category = fwi_category;
        }

        public String getBest_grid() {
            return best_grid;
        }

        public void setBest_grid(String best_grid) {
            this.best_grid = best_grid;
        }

        public String getFfl_season() {
            return ffl_season;
        }

        public void setFfl_season(String ffl_season) {
            this.ffl_season = ffl_season;
        }

        public String getFpl_shortname() {
            return fpl_shortname;
        }

        public void setFpl_shortname(String fpl_shortname) {
            this.fpl_shortname = fpl_shortname;
        }

        public String getFgp_shortname() {
            return fgp_shortname;
        }

        public void setFgp_shortname(String fgp_shortname) {
            this.fgp_shortname = fgp_shortname;
        }

        public int getLwi_category() {
            return lwi_category;
        }

        public void setLwi_category(int lwi_category) {
            this.lwi_category = lwi_category;
        }

        public String getLwi_season() {
            return lwi_season;
        }

        public void setLwi_season(String lwi_season) {
            this.lwi_season = lwi_season;
        }

        public int getFpd_category() {
            return fpd_category;
        }

        public void setFpd_category(int fpd_category) {
            this.fpd_category = fpd_category;
        }

        /**
         * Counts arrive as plain ints with no range check, so a negative number in the XML is
         * returned unchanged.
         */
        public int getFgp_count() {
            return fgp_count;
        }

        public void setFgp_count(int fgp_count) {
            this.fgp_count = fgp_count;
        }

        public String getFgp_season() {
            return fgp_season;
        }

        public void setFgp_season(String fgp_season) {
            this.fgp_season = fgp_season;
        }

        public int getFst_count() {
            return fst_count;
        }

        public void setFst_count(int fst_count) {
            this.fst_count = fst_count;
        }

        public String getFpl_season() {
            return fpl_season;
        }

        public void setFpl_season(String fpl_season) {
            this.fpl_season = fpl_season;
        }

        public String getChamp_name() {
            return champ_name;
        }

        public void setChamp_name(String champ_name) {
            this.champ_name = champ_name;
        }

        public int getFpl_category() {
            return fpl_category;
        }

        public void setFpl_category(int fpl_category) {
            this.fpl_category = fpl_category;
        }

        public String getChamp_id() {
            return champ_id;
        }

        public void setChamp_id(String champ_id) {
            this.champ_id = champ_id;
        }

        public int getSgp_count() {
            return sgp_count;
        }

        public void setSgp_count(int sgp_count) {
            this.sgp_count = sgp_count;
        }

        public String getFwi_season() {
            return fwi_season;
        }

        public void setFwi_season(String fwi_season) {
            this.fwi_season = fwi_season;
        }

        public String getFp() {
            return fp;
        }

        public void setFp(String fp) {
            this.fp = fp;
        }

        public String getBest_pos() {
            return best_pos;
        }

        public void setBest_pos(String best_pos) {
            this.best_pos = best_pos;
        }

        public String getFwi_shortname() {
            return fwi_shortname;
        }

        public void setFwi_shortname(String fwi_shortname) {
            this.fwi_shortname = fwi_shortname;
        }

        public int getTgp_count() {
            return tgp_count;
        }

        public void setTgp_count(int tgp_count) {
            this.tgp_count = tgp_count;
        }

        public String getFpd_shortname() {
            return fpd_shortname;
        }

        public void setFpd_shortname(String fpd_shortname) {
            this.fpd_shortname = fpd_shortname;
        }

        public int getFgp_category() {
            return fgp_category;
        }

        public void setFgp_category(int fgp_category) {
            this.fgp_category = fgp_category;
        }

        public int getWcw_count() {
            return wcw_count;
        }

        public void setWcw_count(int wcw_count) {
            this.wcw_count = wcw_count;
        }

        public int getPol_count() {
            return pol_count;
        }

        public void setPol_count(int pol_count) {
            this.pol_count = pol_count;
        }

        public String getFpd_season() {
            return fpd_season;
        }

        public void setFpd_season(String fpd_season) {
            this.fpd_season = fpd_season;
        }

        /**
         * Returns the raw parsed value; no method here relates starts to the other counts or
         * checks that they stay consistent.
         */
        public int getStarts() {
            return starts;
        }

        public void setStarts(int starts) {
            this.starts = starts;
        }

        public int getFfl_category() {
            return ffl_category;
        }

        public void setFfl_category(int ffl_category) {
            this.ffl_category = ffl_category;
        }

        public String getFfl_shortname() {
            return ffl_shortname;
        }

        public void setFfl_shortname(String ffl_shortname) {
            this.ffl_shortname = ffl_shortname;
        }

        public String getLwi_shortname() {
            return lwi_shortname;
        }

        /**
         * Like every setter in this file, this replaces the field directly and does nothing to the
         * other season, category and shortname fields of the same group.
         */
        public void setLwi_shortname(String lwi_shortname) {
            this.lwi_shortname = lwi_shortname;
        }
    }
}
