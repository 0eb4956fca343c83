// Part of the small working replacement for the fleet server (see FleetServer): the seed data
// read from data.json. Field names are the JSON keys.
package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

final class Seed {
    String city;
    List<Service> services;
    List<User> users;
    List<Org> orgs;
    List<Place> places;
    List<Car> cars;
    List<AlarmType> alarmTypes;
    List<Event> alarms;
    List<BadType> badTypes;
    List<Event> badDriving;
    List<Event> oilAdds;
    List<Event> oilSteals;

    static final class Service {
        String name;
    }

    static final class User {
        int userId;
        String typeName;
        String passwd;
        List<Fav> favCars;
        List<Integer> newsBadTypes;
    }

    static final class Fav {
        int carId;
        String addTime;
    }

    static final class Org {
        int orgId;
        String orgName;
        int parentId;
    }

    static final class Place {
        String name;
        String district;
        double lt;
        double lg;
    }

    static final class Car {
        int carId;
        String carNo;
        String selfNo;
        int orgId;
        /** CarStatus code: 1 driving, 2 offline, 3 stopped, 0 never online. */
        int state;
        String terId;
        String simNo;
        String driName;
        String driverTel;
        String credential;
        double lt;
        double lg;
        float dir;
        float speed;
        /** Seconds since the last report; -1 = never online. */
        long lastSeen;
        int cameras;
        float oilPer100km;
        /** Oil level (L) at the start of each day. */
        float oilStart;
        List<double[]> route;
        List<Trip> trips;
    }

    /** A drive along route from waypoint 'from' to waypoint 'to' (backwards when from > to). */
    static final class Trip {
        String start;
        int minutes;
        int from;
        int to;
        /** Day offsets it runs on; null = every day. */
        List<Integer> days;
    }

    static final class AlarmType {
        int alarmType;
        String alarmName;
    }

    static final class BadType {
        int badType;
        String badTypeName;
        int isRecord;
        /** danger, oil or risk: the three parts of the composite index. */
        String group;
    }

    /** An alarm, a bad-driving record or an oil add/steal at a day offset and time of day. */
    static final class Event {
        int carId;
        int type;
        int day;
        String time;
        int seconds;
        float val;
        /** Alarms only: this many more of it follow, 'every' seconds apart (a fault the terminal keeps reporting). */
        int repeat;
        int every;
    }

    static Seed load(String path) {
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(path)),
                StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + path, e);
        }
    }
}
