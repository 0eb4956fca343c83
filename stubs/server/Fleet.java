// Part of the small working replacement for the fleet server (see FleetServer): what is computed
// from the seed. Tracks are built for whichever day is asked from each car's route and daily
// trips, so "today" and "yesterday" always have data; small day-to-day differences (start time,
// speed profile, fuel use) come from a hash of the car and the date.
package server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Fleet {
    /** Seconds between two track points. */
    static final int STEP = 30;
    static final long DAY_MS = 86400000L;

    final Seed seed;
    final Map<Integer, Seed.Car> cars = new LinkedHashMap<>();
    final Map<Integer, Seed.Org> orgs = new LinkedHashMap<>();
    final Map<Integer, String> alarmNames = new LinkedHashMap<>();
    final Map<Integer, Seed.BadType> badTypes = new LinkedHashMap<>();

    Fleet(Seed seed) {
        this.seed = seed;
        // An alarm with repeat n stands for n + 1 reports, 'every' seconds apart.
        List<Seed.Event> alarms = new ArrayList<>();
        for (Seed.Event a : seed.alarms) {
            for (int k = 0; k <= a.repeat; k++) {
                Seed.Event e = new Seed.Event();
                e.carId = a.carId;
                e.type = a.type;
                e.day = a.day;
                int s = secondsOfDay(a.time) + k * a.every;
                e.time = String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
                alarms.add(e);
            }
        }
        seed.alarms = alarms;
        for (Seed.Car c : seed.cars) cars.put(c.carId, c);
        for (Seed.Org o : seed.orgs) orgs.put(o.orgId, o);
        for (Seed.AlarmType a : seed.alarmTypes) alarmNames.put(a.alarmType, a.alarmName);
        for (Seed.BadType b : seed.badTypes) badTypes.put(b.badType, b);
    }

    // ---- time ------------------------------------------------------------------------------

    /** Wall clock, read the way the app's Calendar reads it. */
    static long now() {
        return new Date().getTime();
    }

    static long dayStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Start of the day 'offset' days from today. */
    static long today(int offset) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(now()));
        c.add(Calendar.DATE, offset);
        return c.getTimeInMillis();
    }

    static long nextDay(long dayStart) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart);
        c.add(Calendar.DATE, 1);
        return c.getTimeInMillis();
    }

    static int dayOffset(long dayStart) {
        return (int) Math.round((dayStart - today(0)) / (double) DAY_MS);
    }

    /** "HH:mm" or "HH:mm:ss" → seconds of the day. */
    static int secondsOfDay(String time) {
        String[] f = time.split(":");
        return Integer.parseInt(f[0]) * 3600 + Integer.parseInt(f[1]) * 60
                + (f.length > 2 ? Integer.parseInt(f[2]) : 0);
    }

    static long timeOf(Seed.Event e) {
        return today(e.day) + secondsOfDay(e.time) * 1000L;
    }

    // ---- tracks ----------------------------------------------------------------------------

    static final class Pt {
        long t;
        double lt, lg;
        float speed, dir;
        /** Kilometres driven and litres burnt since the start of the day. */
        double km, oil;
        int trip;
    }

    private final Map<String, List<Pt>> dayTracks = new HashMap<>();

    /** The points of one day (dayStart = its midnight), trip after trip. */
    List<Pt> dayTrack(Seed.Car c, long dayStart) {
        int offset = dayOffset(dayStart);
        String key = c.carId + ":" + dayStart + ":" + offset;
        List<Pt> pts = dayTracks.get(key);
        if (pts != null) return pts;
        if (dayTracks.size() > 1000) dayTracks.clear();
        pts = new ArrayList<>();
        dayTracks.put(key, pts);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dayStart);
        int dateKey = cal.get(Calendar.YEAR) * 400 + cal.get(Calendar.DAY_OF_YEAR);
        double km = 0, oil = 0;
        for (int i = 0; i < c.trips.size(); i++) {
            Seed.Trip trip = c.trips.get(i);
            if (trip.days != null && !trip.days.contains(offset)) continue;
            List<double[]> path = new ArrayList<>();
            int dirStep = trip.to >= trip.from ? 1 : -1;
            for (int w = trip.from; w != trip.to + dirStep; w += dirStep) path.add(c.route.get(w));
            double[] cum = new double[path.size()];
            for (int w = 1; w < path.size(); w++) cum[w] = cum[w - 1] + distance(path.get(w - 1), path.get(w));
            double len = cum[cum.length - 1];
            int dur = trip.minutes * 60;
            long start = dayStart + (secondsOfDay(trip.start) + STEP * (long) (5 * rnd(c.carId, dateKey, i, 1))) * 1000L;
            // progress u - a·sin(2πku)/(2πk): monotone, so speed = avg·(1 - a·cos(2πku)) stays positive
            double a = 0.3 + 0.35 * rnd(c.carId, dateKey, i, 2);
            int k = 2 + (int) (3 * rnd(c.carId, dateKey, i, 3));
            double avg = len / dur * 3600;
            double litresPerKm = c.oilPer100km / 100 * (0.9 + 0.2 * rnd(c.carId, dateKey, i, 4));
            Pt prev = null;
            for (int s = 0; s <= dur; s += STEP) {
                double u = (double) s / dur;
                double d = len * (u - a * Math.sin(2 * Math.PI * k * u) / (2 * Math.PI * k));
                int w = 1;
                while (w < cum.length - 1 && cum[w] < d) w++;
                double f = cum[w] > cum[w - 1] ? (d - cum[w - 1]) / (cum[w] - cum[w - 1]) : 0;
                Pt p = new Pt();
                p.t = start + s * 1000L;
                p.lt = path.get(w - 1)[0] + f * (path.get(w)[0] - path.get(w - 1)[0]);
                p.lg = path.get(w - 1)[1] + f * (path.get(w)[1] - path.get(w - 1)[1]);
                p.speed = (float) (avg * (1 - a * Math.cos(2 * Math.PI * k * u)));
                p.km = km + d;
                p.oil = oil + d * litresPerKm;
                p.trip = i;
                p.dir = prev == null ? bearing(path.get(0), path.get(1)) : bearing(new double[]{prev.lt, prev.lg}, new double[]{p.lt, p.lg});
                pts.add(p);
                prev = p;
            }
            km = prev.km;
            oil = prev.oil;
        }
        return pts;
    }

    /** Track points with from <= t <= to. */
    List<Pt> track(Seed.Car c, long from, long to) {
        List<Pt> out = new ArrayList<>();
        for (long day = dayStart(from); day <= to; day = nextDay(day)) {
            for (Pt p : dayTrack(c, day)) {
                if (p.t >= from && p.t <= to) out.add(p);
            }
        }
        return out;
    }

    static final class Stats {
        double km, oil;
        long runSeconds;
        float maxSpeed;
    }

    Stats stats(Seed.Car c, long from, long to) {
        return stats(track(c, from, to));
    }

    static Stats stats(List<Pt> pts) {
        Stats s = new Stats();
        for (int i = 0; i < pts.size(); i++) {
            Pt b = pts.get(i);
            s.maxSpeed = Math.max(s.maxSpeed, b.speed);
            if (i == 0) continue;
            Pt a = pts.get(i - 1);
            if (a.trip == b.trip && b.t - a.t == STEP * 1000L) {
                s.km += b.km - a.km;
                s.oil += b.oil - a.oil;
                s.runSeconds += STEP;
            }
        }
        return s;
    }

    /** Where the car is at time t: the last track point up to t (speed 0 once it has stopped). */
    Pt at(Seed.Car c, long t) {
        List<Pt> day = dayTrack(c, dayStart(t));
        Pt last = null;
        for (Pt p : day) {
            if (p.t > t) break;
            last = p;
        }
        Pt r = new Pt();
        r.t = t;
        if (last != null) {
            r.lt = last.lt;
            r.lg = last.lg;
            r.dir = last.dir;
            r.km = last.km;
            r.oil = last.oil;
            r.speed = t - last.t < STEP * 1000L ? last.speed : 0;
        } else if (!day.isEmpty()) {
            r.lt = day.get(0).lt;
            r.lg = day.get(0).lg;
        } else if (!c.route.isEmpty()) {
            r.lt = c.route.get(0)[0];
            r.lg = c.route.get(0)[1];
        } else {
            r.lt = c.lt;
            r.lg = c.lg;
        }
        return r;
    }

    /** Oil in the tank at time t: the day's start level, less what was burnt, plus adds, less steals. */
    double oilLevel(Seed.Car c, long t) {
        long day = dayStart(t);
        double level = c.oilStart - at(c, t).oil;
        for (Seed.Event e : seed.oilAdds) {
            long et = timeOf(e);
            if (e.carId == c.carId && et >= day && et <= t) level += e.val;
        }
        for (Seed.Event e : seed.oilSteals) {
            long et = timeOf(e);
            if (e.carId == c.carId && et >= day && et <= t) level -= e.val;
        }
        return Math.max(0, level);
    }

    // ---- places ----------------------------------------------------------------------------

    /** An address text: district and nearest seed place, with direction and distance. */
    String address(double lt, double lg) {
        if (lt == 0 || lg == 0) return "";
        Seed.Place best = null;
        double bestKm = Double.MAX_VALUE;
        for (Seed.Place p : seed.places) {
            double d = distance(new double[]{lt, lg}, new double[]{p.lt, p.lg});
            if (d < bestKm) {
                bestKm = d;
                best = p;
            }
        }
        String where = seed.city + best.district + best.name;
        if (bestKm < 0.2) return where + "附近";
        String[] dirs = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
        float b = bearing(new double[]{best.lt, best.lg}, new double[]{lt, lg});
        String dir = dirs[(int) Math.floor(((b + 22.5) % 360 + 360) % 360 / 45)];
        String dist = bestKm < 1 ? Math.round(bestKm * 100) * 10 + "米" : String.format("%.1f公里", bestKm);
        return where + dir + "约" + dist;
    }

    static double distance(double[] a, double[] b) {
        double r = 6371.0;
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /** Degrees clockwise from north. */
    static float bearing(double[] a, double[] b) {
        double y = (b[1] - a[1]) * Math.cos(Math.toRadians(a[0]));
        double x = b[0] - a[0];
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    /** A fixed number in [0, 1) for a car, a date and a salt. */
    static double rnd(int carId, int dateKey, int trip, int salt) {
        long h = carId * 1000003L ^ dateKey * 7919L ^ trip * 104729L ^ salt * 15485863L;
        h ^= h >>> 33;
        h *= 0xff51afd7ed558ccdL;
        h ^= h >>> 33;
        h *= 0xc4ceb9fe1a85ec53L;
        h ^= h >>> 33;
        return (h >>> 11) / (double) (1L << 53);
    }
}
