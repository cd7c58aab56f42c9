/*
 * Room DAO that inserts and deletes sonar map records and queries them by a latitude/longitude
 * box. In that box topLeftLat is the north edge, bottomRightLat the south, bottomLeftLon the west
 * and topRightLon the east.
 */
package com.dranerio.telrolio.module.drone.db.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Sonar relief map records inside a map box (west, north, east, south edges).
 */
@Dao
public interface SonarMapRecordDao {

    @Insert
    void insertMapRecord(SonarMapRecord record);

    @Insert
    void insertMapRecords(List<SonarMapRecord> records);

    @Delete
    void deleteMapRecord(SonarMapRecord record);

    /**
     * Returns each month with records in the box once, ascending; its edges are inclusive, so a
     * record exactly on a border counts here but is not returned by the strict comparisons of the
     * two queries below.
     */
    @Query("SELECT month FROM sonar_map_record WHERE latitude<=:topLeftLat AND latitude>=:bottomRightLat AND longitude>=:bottomLeftLon AND longitude<=:topRightLon GROUP BY month ORDER BY month ASC")
    List<Integer> getCountByMonth(double bottomLeftLon, double topLeftLat, double topRightLon, double bottomRightLat);

    /**
     * Strict box, deepest record first by max_deep.
     */
    @Query("SELECT * FROM sonar_map_record WHERE latitude<:topLeftLat AND latitude>:bottomRightLat AND longitude>:bottomLeftLon AND longitude<:topRightLon ORDER BY max_deep DESC")
    List<SonarMapRecord> getAllRecord(double bottomLeftLon, double topLeftLat, double topRightLon, double bottomRightLat);

    /**
     * Same box and order as getAllRecord, narrowed to one month value.
     */
    @Query("SELECT * FROM sonar_map_record WHERE latitude<:topLeftLat AND latitude>:bottomRightLat AND longitude>:bottomLeftLon AND longitude<:topRightLon AND month = :month ORDER BY max_deep DESC")
    List<SonarMapRecord> getAllRecordByMonth(int month, double bottomLeftLon, double topLeftLat, double topRightLon, double bottomRightLat);
}
