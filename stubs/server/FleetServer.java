// Small working replacement for the fleet server the app talks to (and for its server registry):
// answers GET /mobileAppServlet?cla=..&m=..&secretId=..&ver=2.0&.. on 127.0.0.1 with
// [{"retVal":1,"data":..}], each element in the shape of the data class the caller parses.
// Answers are computed from the seed (data.json, see Seed and Fleet) and the request; writes
// (favourites, password, feedback, messages, photo tasks) are kept in memory until stop().
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class FleetServer {
    static final String DEFAULT_DATA = "stubs/server/data.json";

    private static HttpServer server;
    private static Fleet fleet;
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Handler> handlers = new HashMap<>();
    private static final Map<String, Seed.User> sessions = new HashMap<>();
    private static final Map<Long, Task> tasks = new HashMap<>();
    private static final List<Map<String, Object>> feedback = new ArrayList<>();
    private static final List<Map<String, Object>> messages = new ArrayList<>();
    private static long nextTaskId;

    private interface Handler {
        Object handle(Req r);
    }

    /** A reply other than retVal 1. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code) {
            super(null, null, false, false);
            this.code = code;
        }
    }

    private static final class Task {
        long id;
        Seed.Car car;
        int camera;
        long created;
        int polls;
        byte[] jpeg;
    }

    static {
        on("login", "getServiceInfoList", FleetServer::getServiceInfoList);
        on("login", "getLogin", FleetServer::getLogin);
        on("monitor", "getCarList", FleetServer::getCarList);
        on("monitor", "getOrgList", FleetServer::getOrgList);
        on("monitor", "getCarLocation", FleetServer::getCarLocation);
        on("favcar", "getUserFavCarList", FleetServer::getUserFavCarList);
        on("favcar", "addFavCar", FleetServer::addFavCar);
        on("favcar", "delFavCar", FleetServer::delFavCar);
        on("favcar", "isFavCar", FleetServer::isFavCar);
        on("gps", "getGPSByTime", FleetServer::getGPSByTime);
        on("alarm", "getAlarmTypeList", FleetServer::getAlarmTypeList);
        on("alarm", "isAlarm", FleetServer::isAlarm);
        on("alarm", "getAlarmCountByType", FleetServer::getAlarmCountByType);
        on("alarm", "getAlarmList", FleetServer::getAlarmList);
        on("COMMAND", "sendMsg", FleetServer::sendMsg);
        on("COMMAND", "takePhoto", FleetServer::takePhoto);
        on("COMMAND", "getTaskState", FleetServer::getTaskState);
        on("oil", "getAddOilByTime", FleetServer::getAddOilByTime);
        on("oil", "getStealOilByTime", FleetServer::getStealOilByTime);
        on("oil", "getOilCostByTime", FleetServer::getOilCostByTime);
        on("oil", "getOilCostDayListByTime", FleetServer::getOilCostDayListByTime);
        on("oilcurve", "getOilCurve", FleetServer::getOilCurve);
        on("badDriving", "getBadTypeList", FleetServer::getBadTypeList);
        on("badDriving", "getBadDrivingCount", FleetServer::getBadDrivingCount);
        on("badDriving", "getBadDrivingByTime", FleetServer::getBadDrivingByTime);
        on("badDriving", "getBadDetailByTime", FleetServer::getBadDetailByTime);
        on("COMPOSITERANKING", "getCompositeRanking100km", FleetServer::getCompositeRanking100km);
        on("COMPOSITERANKING", "getCompositeRanking100kmDetail", FleetServer::getCompositeRanking100kmDetail);
        on("system", "getTodaySysinfoByTime", FleetServer::getTodaySysinfoByTime);
        on("system", "modifyUserPwd", FleetServer::modifyUserPwd);
        on("FEEDBACKMESSAGE", "sentMessageToEmail", FleetServer::sentMessageToEmail);
    }

    private static void on(String cla, String m, Handler h) {
        handlers.put(cla + "." + m, h);
    }

    // ---- start / stop ----------------------------------------------------------------------

    /** Starts the server with the seed at stubs/server/data.json (relative to the working directory). */
    public static int start(int port) {
        return start(port, DEFAULT_DATA);
    }

    /** port 0 = any free port. Returns the port; a second call returns the running server's port. */
    public static synchronized int start(int port, String dataPath) {
        if (server != null) return server.getAddress().getPort();
        System.setProperty("java.awt.headless", "true");
        fleet = new Fleet(Seed.load(dataPath));
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        server.createContext("/mobileAppServlet", FleetServer::serve);
        server.createContext("/photo/", FleetServer::servePhoto);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "fleet-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        sessions.clear();
        tasks.clear();
        feedback.clear();
        messages.clear();
    }

    /** Run by hand: java server.FleetServer [port (8765)] [data.json path]. */
    public static void main(String[] args) {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
                args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("fleet server on http://127.0.0.1:" + port + "/mobileAppServlet");
    }

    // ---- HTTP ------------------------------------------------------------------------------

    private static void serve(HttpExchange ex) throws IOException {
        Map<String, String> p = query(ex.getRequestURI().getRawQuery());
        String key = p.get("cla") + "." + p.get("m");
        int code = 1;
        Object data;
        synchronized (FleetServer.class) {
            try {
                Handler h = handlers.get(key);
                if (h == null) throw new Fail(-4);
                Seed.User user = sessions.get(p.get("secretId"));
                if (user == null && !key.startsWith("login.")) throw new Fail(-1);
                data = h.handle(new Req(p, user));
            } catch (Fail f) {
                code = f.code;
                data = new ArrayList<>();
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                code = -4;
                data = new ArrayList<>();
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = -3;
                data = new ArrayList<>();
            }
        }
        send(ex, 200, "application/json; charset=UTF-8",
                gson.toJson(Collections.singletonList(obj("retVal", code, "data", data))).getBytes(StandardCharsets.UTF_8));
    }

    /** GET /photo/{taskSeqId}.jpg: the photo a takePhoto task made. */
    private static void servePhoto(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/photo/".length());
        Task task = null;
        synchronized (FleetServer.class) {
            if (name.matches("\\d+\\.jpg")) task = tasks.get(Long.parseLong(name.substring(0, name.length() - 4)));
        }
        if (task == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "image/jpeg", task.jpeg);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> p = new HashMap<>();
        if (raw == null) return p;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    /** The request's parameters and the user its secretId belongs to. */
    private static final class Req {
        final Map<String, String> p;
        final Seed.User user;

        Req(Map<String, String> p, Seed.User user) {
            this.p = p;
            this.user = user;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            return s(k).isEmpty() ? def : Integer.parseInt(s(k));
        }

        /** Ids separated by "," or ";"; empty or "-1" = null (all). */
        List<Integer> ids(String k) {
            String v = s(k);
            if (v.isEmpty() || v.equals("-1")) return null;
            List<Integer> ids = new ArrayList<>();
            for (String id : v.split("[,;]")) {
                if (!id.trim().isEmpty()) ids.add(Integer.parseInt(id.trim()));
            }
            return ids;
        }

        Seed.Car car(String k) {
            Seed.Car c = fleet.cars.get(i(k, -1));
            if (c == null) throw new Fail(-4);
            return c;
        }

        List<Seed.Car> cars(String k) {
            List<Seed.Car> cars = new ArrayList<>();
            List<Integer> ids = ids(k);
            if (ids != null) {
                for (int id : ids) {
                    if (fleet.cars.containsKey(id)) cars.add(fleet.cars.get(id));
                }
            }
            if (cars.isEmpty()) throw new Fail(-4);
            return cars;
        }

        /** stime: yyyyMMdd[HHmm[ss]] or yyyy-MM-dd HH:mm:ss; today's start when absent. */
        long from() {
            return time(s("stime"), false, Fleet.today(0));
        }

        /** etime: as stime; a bare day means its end (23:59:59); today's end when absent. */
        long to() {
            long to = time(s("etime"), true, Fleet.today(1) - 1000);
            if (to < from()) throw new Fail(-4);
            return to;
        }

        private static long time(String v, boolean end, long def) {
            if (v.isEmpty()) return def;
            String d = v.replaceAll("[^0-9]", "");
            if (d.length() < 8) throw new Fail(-4);
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(Integer.parseInt(d.substring(0, 4)), Integer.parseInt(d.substring(4, 6)) - 1, Integer.parseInt(d.substring(6, 8)));
            if (d.length() == 8) return c.getTimeInMillis() + (end ? Fleet.DAY_MS - 1000 : 0);
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(d.substring(8, 10)));
            if (d.length() >= 12) c.set(Calendar.MINUTE, Integer.parseInt(d.substring(10, 12)));
            if (d.length() >= 14) c.set(Calendar.SECOND, Integer.parseInt(d.substring(12, 14)));
            return c.getTimeInMillis();
        }
    }

    // ---- login and registry ----------------------------------------------------------------

    /** LinkListResult: this server itself; the app prefixes "http://" to url. */
    private static Object getServiceInfoList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Seed.Service s : fleet.seed.services) {
            list.add(obj("name", s.name, "url", "127.0.0.1:" + server.getAddress().getPort()));
        }
        return one(obj("list", list));
    }

    /** typeName, passwd → LoginInfo; a wrong name or password gives retVal 0. */
    private static Object getLogin(Req r) {
        for (Seed.User u : fleet.seed.users) {
            if (u.typeName.equals(r.s("typeName")) && u.passwd.equals(r.s("passwd"))) {
                String secretId = UUID.randomUUID().toString().replace("-", "");
                sessions.put(secretId, u);
                return one(obj("secretId", secretId, "loginTime", format("yyyy-MM-dd HH:mm:ss", Fleet.now())));
            }
        }
        throw new Fail(0);
    }

    /** oldPwd (the user's password, else retVal 0), newPwd (6-20 characters). */
    private static Object modifyUserPwd(Req r) {
        if (!r.user.passwd.equals(r.s("oldPwd"))) throw new Fail(0);
        String pwd = r.s("newPwd");
        if (pwd.length() < 6 || pwd.length() > 20) throw new Fail(-4);
        r.user.passwd = pwd;
        return one(obj());
    }

    /** feedbackMessage: kept in memory. */
    private static Object sentMessageToEmail(Req r) {
        if (r.s("feedbackMessage").isEmpty()) throw new Fail(-4);
        feedback.add(obj("user", r.user.typeName, "message", r.s("feedbackMessage"), "time", Fleet.now()));
        return one(obj());
    }

    // ---- cars, orgs, favourites ------------------------------------------------------------

    /** pageno (0 or 1 = first page), pagesize (default 100) → VehicleListResult. */
    private static Object getCarList(Req r) {
        int size = r.i("pagesize", 100);
        List<Seed.Car> all = new ArrayList<>(fleet.cars.values());
        int from = Math.min(all.size(), Math.max(0, r.i("pageno", 0) - 1) * size);
        List<Object> list = new ArrayList<>();
        for (Seed.Car c : all.subList(from, Math.min(all.size(), from + size))) list.add(vehicle(c, r.user));
        return one(obj("list", list));
    }

    /** → OrgListResult (flat; the tree comes from parentId). */
    private static Object getOrgList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Seed.Org o : fleet.orgs.values()) list.add(obj("orgId", o.orgId, "orgName", o.orgName, "parentId", o.parentId));
        return one(obj("list", list));
    }

    /** caridList → VehicleListResult with each car's latest report. */
    private static Object getCarLocation(Req r) {
        List<Object> list = new ArrayList<>();
        for (Seed.Car c : r.cars("caridList")) list.add(vehicle(c, r.user));
        return one(obj("list", list));
    }

    /** VehicleInfo of a car as its terminal last reported. */
    private static Map<String, Object> vehicle(Seed.Car c, Seed.User u) {
        long now = Fleet.now();
        boolean never = c.lastSeen < 0;
        Fleet.Stats day = fleet.stats(c, Fleet.today(0), now);
        Set<String> alarms = new LinkedHashSet<>();
        for (Seed.Event e : fleet.seed.alarms) {
            if (e.carId == c.carId && e.day == 0) alarms.add("" + e.type);
        }
        Map<String, Object> v = car(c);
        v.put("orgId", c.orgId);
        v.put("institu", fleet.orgs.get(c.orgId).orgName);
        v.put("state", c.state);
        v.put("sts", new String[]{"从未上线", "在线行驶", "离线", "在线停车"}[never ? 0 : c.state]);
        v.put("gprs", c.state == 1 || c.state == 3 ? "在线" : "离线");
        v.put("credential", c.credential);
        v.put("lt", c.lt);
        v.put("lg", c.lg);
        v.put("lat", "" + c.lt);
        v.put("lng", "" + c.lg);
        v.put("pos", c.lt + "," + c.lg);
        v.put("dir", c.dir);
        v.put("speed", c.speed);
        v.put("mileage", round(day.km, 1));
        v.put("runt", hoursMinutes(day.runSeconds));
        v.put("time", never ? 0 : now / 1000 - c.lastSeen);
        v.put("addr", fleet.address(c.lt, c.lg));
        v.put("retAlarm", String.join(",", alarms));
        v.put("isFav", isFav(u, c.carId) ? 1 : 0);
        v.put("isSelected", 0);
        return v;
    }

    /** → CarRecordListResult. */
    private static Object getUserFavCarList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Seed.Fav f : r.user.favCars) {
            Map<String, Object> rec = car(fleet.cars.get(f.carId));
            rec.put("userId", r.user.userId);
            rec.put("addTime", f.addTime);
            list.add(rec);
        }
        return one(obj("list", list));
    }

    /** carid. */
    private static Object addFavCar(Req r) {
        Seed.Car c = r.car("carid");
        if (!isFav(r.user, c.carId)) {
            Seed.Fav f = new Seed.Fav();
            f.carId = c.carId;
            f.addTime = format("yyyy-MM-dd HH:mm:ss", Fleet.now());
            r.user.favCars.add(f);
        }
        return one(obj());
    }

    /** carid. */
    private static Object delFavCar(Req r) {
        int carId = r.car("carid").carId;
        r.user.favCars.removeIf(f -> f.carId == carId);
        return one(obj());
    }

    /** carid → StateResult (1 = favourite). */
    private static Object isFavCar(Req r) {
        return one(obj("state", isFav(r.user, r.car("carid").carId) ? 1 : 0));
    }

    private static boolean isFav(Seed.User u, int carId) {
        for (Seed.Fav f : u.favCars) {
            if (f.carId == carId) return true;
        }
        return false;
    }

    // ---- track -----------------------------------------------------------------------------

    /** carid, stime, etime → TripDetail (tm = minutes since stime, time = epoch seconds). */
    private static Object getGPSByTime(Req r) {
        Seed.Car c = r.car("carid");
        long from = r.from();
        List<Fleet.Pt> pts = fleet.track(c, from, r.to());
        Fleet.Stats s = Fleet.stats(pts);
        List<Object> list = new ArrayList<>();
        for (Fleet.Pt p : pts) {
            list.add(obj("carId", "" + c.carId, "carNo", c.carNo, "lat", round(p.lt, 6), "lng", round(p.lg, 6),
                    "lt", round(p.lt, 6), "lg", round(p.lg, 6), "tm", round((p.t - from) / 60000.0, 2),
                    "speed", round(p.speed, 1), "time", p.t / 1000));
        }
        Map<String, Object> trip = obj("maxSpd", round(s.maxSpeed, 1),
                "avgSpd", round(s.runSeconds == 0 ? 0 : s.km / (s.runSeconds / 3600.0), 1),
                "totalMileage", round(s.km, 2),
                "startAddr", pts.isEmpty() ? "" : fleet.address(pts.get(0).lt, pts.get(0).lg),
                "endAddr", pts.isEmpty() ? "" : fleet.address(pts.get(pts.size() - 1).lt, pts.get(pts.size() - 1).lg),
                "list", list);
        return one(trip);
    }

    // ---- alarms ----------------------------------------------------------------------------

    /** Alarms of the given types (null = all) between from and to, latest first. */
    private static List<Seed.Event> alarms(List<Integer> types, long from, long to) {
        List<Seed.Event> out = new ArrayList<>();
        for (Seed.Event e : fleet.seed.alarms) {
            long t = Fleet.timeOf(e);
            if ((types == null || types.contains(e.type)) && t >= from && t <= to) out.add(e);
        }
        out.sort((a, b) -> Long.compare(Fleet.timeOf(b), Fleet.timeOf(a)));
        return out;
    }

    /** → AlarmTypeListResult; alarmTotal = today's count. */
    private static Object getAlarmTypeList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, String> t : fleet.alarmNames.entrySet()) {
            int total = alarms(Collections.singletonList(t.getKey()), Fleet.today(0), Fleet.today(1) - 1000).size();
            list.add(obj("alarmType", t.getKey(), "alarmName", t.getValue(), "alarmTotal", total, "alarmSelected", 0));
        }
        return one(obj("list", list));
    }

    /** alarmtypelist (optional), stime, etime → AlarmFlagResult; isAlarm = number of alarms. */
    private static Object isAlarm(Req r) {
        return one(obj("isAlarm", alarms(r.ids("alarmtypelist"), r.from(), r.to()).size()));
    }

    /** alarmtype (ids by ","), stime, etime → one AlarmSummary per type. */
    private static Object getAlarmCountByType(Req r) {
        List<Object> list = new ArrayList<>();
        List<Integer> types = r.ids("alarmtype");
        if (types == null) return list;
        long from = r.from(), to = r.to();
        for (int type : types) {
            list.add(obj("alarmType", type, "alarmCount", alarms(Collections.singletonList(type), from, to).size()));
        }
        return list;
    }

    /** alarmtype, stime, etime, pageno (from 1), pagesize → AlarmListResult with the total. */
    private static Object getAlarmList(Req r) {
        List<Seed.Event> all = alarms(r.ids("alarmtype"), r.from(), r.to());
        int size = Math.max(1, r.i("pagesize", 50));
        int from = Math.min(all.size(), (Math.max(1, r.i("pageno", 1)) - 1) * size);
        List<Object> list = new ArrayList<>();
        for (Seed.Event e : all.subList(from, Math.min(all.size(), from + size))) {
            Seed.Car c = fleet.cars.get(e.carId);
            long t = Fleet.timeOf(e);
            Fleet.Pt p = fleet.at(c, t);
            String addr = fleet.address(p.lt, p.lg);
            Map<String, Object> a = car(c);
            a.put("alarmId", fleet.seed.alarms.indexOf(e) + 1);
            a.put("alarmType", "" + e.type);
            a.put("alarmName", fleet.alarmNames.get(e.type));
            a.put("createTime", format("yyyyMMddHHmmss", t));
            a.put("beginDate", format("yyyy-MM-dd HH:mm:ss", t));
            a.put("speed", round(p.speed, 1));
            a.put("dir", "" + Math.round(p.dir));
            a.put("lat", round(p.lt, 6));
            a.put("lng", round(p.lg, 6));
            a.put("curLat", "" + round(p.lt, 6));
            a.put("curLng", "" + round(p.lg, 6));
            a.put("location", addr);
            a.put("locationInfo", addr);
            a.put("terminalId", c.terId);
            a.put("driver", c.driName);
            a.put("driverTel", c.driverTel);
            a.put("alarmFrom", "终端");
            a.put("handleState", "未处理");
            list.add(a);
        }
        return one(obj("list", list, "total", all.size()));
    }

    // ---- commands --------------------------------------------------------------------------

    /** caridlist, content → per car whether its terminal got it (state 1) or is offline (0); -5 when none is online. */
    private static Object sendMsg(Req r) {
        if (r.s("content").isEmpty()) throw new Fail(-4);
        List<Object> list = new ArrayList<>();
        boolean any = false;
        for (Seed.Car c : r.cars("caridlist")) {
            boolean online = c.state == 1 || c.state == 3;
            any |= online;
            Map<String, Object> m = car(c);
            m.put("state", online ? 1 : 0);
            list.add(m);
        }
        if (!any) throw new Fail(-5);
        messages.add(obj("user", r.user.typeName, "caridlist", r.s("caridlist"), "content", r.s("content"), "time", Fleet.now()));
        return list;
    }

    /** camera (1..), carid → TaskSeqResult; -5 terminal offline, -6 no such camera. */
    private static Object takePhoto(Req r) {
        Seed.Car c = r.car("carid");
        int camera = r.i("camera", 1);
        if (c.state != 1 && c.state != 3) throw new Fail(-5);
        if (camera < 1 || camera > c.cameras) throw new Fail(-6);
        Task t = new Task();
        t.id = 10001 + nextTaskId++;
        t.car = c;
        t.camera = camera;
        t.created = Fleet.now();
        t.jpeg = photo(c, camera, t.created);
        tasks.put(t.id, t);
        return one(obj("taskSeqId", t.id));
    }

    /** taskSeqId, carid → UploadFileInfo: state 1 (sent), 2 (uploading, half), 3 (uploaded, pos = size, pathName set). */
    private static Object getTaskState(Req r) {
        Task t = tasks.get(Long.parseLong(r.s("taskSeqId")));
        if (t == null || (!r.s("carid").isEmpty() && r.i("carid", 0) != t.car.carId)) throw new Fail(-4);
        t.polls++;
        int state = Math.min(3, t.polls);
        long size = t.jpeg.length;
        return one(obj("state", state, "size", size, "pos", state == 1 ? 0 : state == 2 ? size / 2 : size,
                "pathName", state == 3 ? "/photo/" + t.id + ".jpg" : "",
                "snapTime", format("yyyy-MM-dd HH:mm:ss", t.created)));
    }

    /** A small picture "taken" by the car's camera: sky by time of day, road, the car in its own colour. */
    private static byte[] photo(Seed.Car c, int camera, long time) {
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        boolean day = cal.get(Calendar.HOUR_OF_DAY) >= 6 && cal.get(Calendar.HOUR_OF_DAY) < 19;
        g.setColor(day ? new Color(135, 190, 235) : new Color(20, 30, 60));
        g.fillRect(0, 0, 320, 120);
        g.setColor(new Color(70, 70, 75));
        g.fillRect(0, 120, 320, 120);
        g.setColor(Color.WHITE);
        for (int x = (camera * 23) % 60; x < 320; x += 60) g.fillRect(x, 128, 30, 3);
        g.setColor(Color.getHSBColor((c.carId * 0.137f) % 1f, 0.7f, 0.85f));
        g.fillRect(40 + camera * 30, 95, 120, 55);
        g.setColor(Color.BLACK);
        g.fillOval(55 + camera * 30, 140, 24, 24);
        g.fillOval(125 + camera * 30, 140, 24, 24);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- oil -------------------------------------------------------------------------------

    /** caridlist, stime, etime → OilAddListResult. */
    private static Object getAddOilByTime(Req r) {
        return one(obj("list", oilEvents(fleet.seed.oilAdds, "addVal", r.cars("caridlist"), r.from(), r.to())));
    }

    /** caridlist, stime, etime → OilStealListResult. */
    private static Object getStealOilByTime(Req r) {
        return one(obj("list", oilEvents(fleet.seed.oilSteals, "stealVal", r.cars("caridlist"), r.from(), r.to())));
    }

    private static List<Object> oilEvents(List<Seed.Event> events, String valKey, List<Seed.Car> cars, long from, long to) {
        List<Object> list = new ArrayList<>();
        for (Seed.Event e : events) {
            Seed.Car c = fleet.cars.get(e.carId);
            long t = Fleet.timeOf(e);
            if (!cars.contains(c) || t < from || t > to) continue;
            Fleet.Pt p = fleet.at(c, t);
            double after = fleet.oilLevel(c, t);
            Map<String, Object> m = car(c);
            m.put("carid", c.carId);
            m.put(valKey, e.val);
            m.put("time", t / 1000);
            m.put("lt", round(p.lt, 6));
            m.put("lg", round(p.lg, 6));
            m.put("addr", fleet.address(p.lt, p.lg));
            m.put("beginOilLevel", round(valKey.equals("addVal") ? after - e.val : after + e.val, 1));
            m.put("endOilLevel", round(after, 1));
            list.add(m);
        }
        return list;
    }

    /** caridlist, stime, etime → OilCostListResult: per car mileage, oil burnt (oilCost) and oil at the rated use (oilBeam). */
    private static Object getOilCostByTime(Req r) {
        long from = r.from(), to = r.to();
        List<Object> list = new ArrayList<>();
        for (Seed.Car c : r.cars("caridlist")) {
            Fleet.Stats s = fleet.stats(c, from, to);
            Map<String, Object> m = car(c);
            m.put("carid", c.carId);
            m.put("mileage", round(s.km, 1));
            m.put("oilCost", round(s.oil, 1));
            m.put("oilBeam", round(s.km * c.oilPer100km / 100, 1));
            list.add(m);
        }
        return one(obj("list", list));
    }

    /** carid, stime, etime → OilStatListResult: one record per day. */
    private static Object getOilCostDayListByTime(Req r) {
        Seed.Car c = r.car("carid");
        long from = r.from(), to = r.to();
        List<Object> list = new ArrayList<>();
        for (long day = Fleet.dayStart(from); day <= to; day = Fleet.nextDay(day)) {
            long a = Math.max(from, day), b = Math.min(to, Fleet.nextDay(day) - 1000);
            Fleet.Stats s = fleet.stats(c, a, b);
            double beam = s.km * c.oilPer100km / 100;
            list.add(obj("carid", c.carId, "clctDate", format("yyyy-MM-dd", day),
                    "mileage", round(s.km, 1), "oilCost", round(s.oil, 1), "oilBeam", round(beam, 1),
                    "fuelOil100km", round(s.km == 0 ? 0 : s.oil / s.km * 100, 1),
                    "fuelOilBeam100km", round(s.km == 0 ? 0 : beam / s.km * 100, 1),
                    "addOilLevel", round(sum(fleet.seed.oilAdds, c, a, b), 1),
                    "stealOilLevel", round(sum(fleet.seed.oilSteals, c, a, b), 1),
                    "runTime", hoursMinutes(s.runSeconds)));
        }
        return one(obj("list", list));
    }

    private static double sum(List<Seed.Event> events, Seed.Car c, long from, long to) {
        double sum = 0;
        for (Seed.Event e : events) {
            long t = Fleet.timeOf(e);
            if (e.carId == c.carId && t >= from && t <= to) sum += e.val;
        }
        return sum;
    }

    /** carid, stime, etime → OilTrackResult: oil level and speed every 5 minutes (more apart on long spans). */
    private static Object getOilCurve(Req r) {
        Seed.Car c = r.car("carid");
        long from = r.from(), to = r.to();
        long step = Math.max(300000L, (to - from) / 2000 / 60000 * 60000);
        List<Fleet.Pt> pts = fleet.track(c, from, to);
        List<Object> list = new ArrayList<>();
        for (long t = from; t <= to; t += step) {
            list.add(obj("tickTag", format("yyyy-MM-dd HH:mm:ss", t), "oilLevel", round(fleet.oilLevel(c, t), 1),
                    "speed", round(fleet.at(c, t).speed, 1)));
        }
        Fleet.Stats s = Fleet.stats(pts);
        return one(obj("list", list, "totalMileage", round(s.km, 1), "totalOilCost", round(s.oil, 1)));
    }

    // ---- bad driving -----------------------------------------------------------------------

    private static List<Seed.Event> badEvents(List<Seed.Car> cars, List<Integer> types, long from, long to) {
        List<Seed.Event> out = new ArrayList<>();
        for (Seed.Event e : fleet.seed.badDriving) {
            long t = Fleet.timeOf(e);
            if (cars.contains(fleet.cars.get(e.carId)) && (types == null || types.contains(e.type)) && t >= from && t <= to) {
                out.add(e);
            }
        }
        out.sort((a, b) -> Long.compare(Fleet.timeOf(a), Fleet.timeOf(b)));
        return out;
    }

    private static List<Integer> allBadTypes(List<Integer> types) {
        return types != null ? types : new ArrayList<>(fleet.badTypes.keySet());
    }

    /** → BadTypeSelection per type; newsSelected = the user's dashboard choice. */
    private static Object getBadTypeList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Seed.BadType b : fleet.badTypes.values()) {
            list.add(obj("badType", b.badType, "badTypeName", b.badTypeName, "newsSelected", r.user.newsBadTypes.contains(b.badType) ? 1 : 0));
        }
        return list;
    }

    /** caridlist, stime, etime, badTypeList (-1 = all), sortType (1 = events, 2 = cars) → BadTypeListHolder, largest count first. */
    private static Object getBadDrivingCount(Req r) {
        List<Seed.Car> cars = r.cars("caridlist");
        long from = r.from(), to = r.to();
        boolean byCars = r.i("sortType", 1) == 2;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int type : allBadTypes(r.ids("badTypeList"))) {
            Seed.BadType b = fleet.badTypes.get(type);
            if (b == null) continue;
            List<Seed.Event> events = badEvents(cars, Collections.singletonList(type), from, to);
            Set<Integer> carIds = new LinkedHashSet<>();
            for (Seed.Event e : events) carIds.add(e.carId);
            list.add(obj("badType", type, "badTypeName", b.badTypeName, "count", byCars ? carIds.size() : events.size()));
        }
        list.sort((a, b) -> (Integer) b.get("count") - (Integer) a.get("count"));
        return one(obj("list", list));
    }

    /** caridlist, stime, etime, badType (-1 = all types that occurred) → HazardListResult: per type, per car count and duration. */
    private static Object getBadDrivingByTime(Req r) {
        List<Seed.Car> cars = r.cars("caridlist");
        long from = r.from(), to = r.to();
        List<Integer> asked = r.ids("badType");
        List<Object> list = new ArrayList<>();
        for (int type : allBadTypes(asked)) {
            Seed.BadType b = fleet.badTypes.get(type);
            if (b == null) continue;
            List<Map<String, Object>> stats = new ArrayList<>();
            for (Seed.Car c : cars) {
                int count = 0, seconds = 0;
                for (Seed.Event e : badEvents(Collections.singletonList(c), Collections.singletonList(type), from, to)) {
                    count++;
                    seconds += e.seconds;
                }
                if (count == 0) continue;
                long run = fleet.stats(c, from, to).runSeconds;
                Map<String, Object> s = car(c);
                s.put("carid", c.carId);
                s.put("count", count);
                s.put("hazardindex", Math.min(100, count * 10 + seconds / 60));
                s.put("duration", b.isRecord == 1 ? hms(seconds) : "-");
                s.put("durationProportion", b.isRecord == 1 && run > 0 ? String.format("%.1f%%", seconds * 100.0 / run) : "-");
                stats.add(s);
            }
            if (stats.isEmpty() && asked == null) continue;
            stats.sort((x, y) -> (Integer) y.get("count") - (Integer) x.get("count"));
            list.add(obj("badType", type, "badTypeName", b.badTypeName, "isRecord", b.isRecord, "list", stats));
        }
        return one(obj("list", list));
    }

    /** carid, stime, etime, badType (-1 = all) → BadDrivingListResult, oldest first. */
    private static Object getBadDetailByTime(Req r) {
        Seed.Car c = r.car("carid");
        List<Object> list = new ArrayList<>();
        for (Seed.Event e : badEvents(Collections.singletonList(c), r.ids("badType"), r.from(), r.to())) {
            Seed.BadType b = fleet.badTypes.get(e.type);
            long t = Fleet.timeOf(e);
            Fleet.Pt p = fleet.at(c, t);
            float speed = p.speed;
            for (Fleet.Pt q : fleet.track(c, t, t + e.seconds * 1000L)) speed = Math.max(speed, q.speed);
            Map<String, Object> m = car(c);
            m.put("carid", c.carId);
            m.put("terId", c.terId);
            m.put("speed", Math.round(speed));
            m.put("lt", round(p.lt, 6));
            m.put("lg", round(p.lg, 6));
            m.put("addr", fleet.address(p.lt, p.lg));
            m.put("duration", b.isRecord == 1 ? hms(e.seconds) : "-");
            m.put("driverName", c.driName);
            m.put("driverTell", c.driverTel);
            m.put("STime", format("yyyy-MM-dd HH:mm:ss", t));
            m.put("ETime", format("yyyy-MM-dd HH:mm:ss", t + e.seconds * 1000L));
            m.put("alarmTime", t / 1000);
            m.put("badType", e.type);
            m.put("badTypeName", b.badTypeName);
            m.put("illustration", b.badTypeName + (b.isRecord == 1 ? "，持续" + hms(e.seconds) : "") + "，最高车速" + Math.round(speed) + "km/h");
            list.add(m);
        }
        return one(obj("list", list));
    }

    /** badTypeList (the dashboard's types), optional caridlist/stime/etime (default: all cars, today) → DrivingSummary. */
    private static Object getTodaySysinfoByTime(Req r) {
        List<Seed.Car> cars = r.s("caridlist").isEmpty() ? new ArrayList<>(fleet.cars.values()) : r.cars("caridlist");
        long from = r.from(), to = r.to();
        int driving = 0, stopped = 0;
        double km = 0, oil = 0;
        long run = 0;
        for (Seed.Car c : cars) {
            if (c.state == 1) driving++;
            if (c.state == 3) stopped++;
            Fleet.Stats s = fleet.stats(c, from, to);
            km += s.km;
            oil += s.oil;
            run += s.runSeconds;
        }
        double charge = 0, steal = 0;
        for (Seed.Car c : cars) {
            charge += sum(fleet.seed.oilAdds, c, from, to);
            steal += sum(fleet.seed.oilSteals, c, from, to);
        }
        List<Object> events = new ArrayList<>();
        for (int type : allBadTypes(r.ids("badTypeList"))) {
            Seed.BadType b = fleet.badTypes.get(type);
            if (b != null) {
                events.add(obj("badType", type, "badTypeName", b.badTypeName,
                        "count", badEvents(cars, Collections.singletonList(type), from, to).size()));
            }
        }
        return one(obj("totalCarCount", cars.size(), "drivingCount", driving, "stopCount", stopped,
                "offlineCount", cars.size() - driving - stopped,
                "overspdCount", badEvents(cars, Collections.singletonList(100), from, to).size(),
                "drivingTimeoutCount", badEvents(cars, Collections.singletonList(104), from, to).size(),
                "totalMileage", round(km, 2), "runningTimeLength", round(run / 3600.0, 2),
                "fuelConsumption", round(oil, 2), "fuelCharge", round(charge, 2), "stealOilCost", round(steal, 2),
                "eventList", events));
    }

    /** Weight of a bad-driving record in the composite index: 1, plus a minute's worth for each minute it lasted. */
    private static double weight(Seed.Event e) {
        return 1 + e.seconds / 60.0;
    }

    /** stime, etime → IndexRankListResult: weighted bad driving per 100 km, cars that drove only, rank 1 = lowest. */
    private static Object getCompositeRanking100km(Req r) {
        long from = r.from(), to = r.to();
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<Map<String, Object>, Double> index = new IdentityHashMap<>();
        for (Seed.Car c : fleet.cars.values()) {
            double km = fleet.stats(c, from, to).km;
            if (km <= 0) continue;
            double w = 0;
            for (Seed.Event e : badEvents(Collections.singletonList(c), null, from, to)) w += weight(e);
            Map<String, Object> row = car(c);
            row.put("carId", c.carId);
            row.put("compositeIndexHKM", String.format("%.2f", w / km * 100));
            rows.add(row);
            index.put(row, w / km * 100);
        }
        rows.sort((a, b) -> Double.compare(index.get(a), index.get(b)));
        for (int i = 0; i < rows.size(); i++) rows.get(i).put("rank", i + 1);
        return one(obj("list", rows));
    }

    /** carid, stime, etime → DrivingIndexStat: the index's danger / oil / risk shares, mileage, running time. */
    private static Object getCompositeRanking100kmDetail(Req r) {
        Seed.Car c = r.car("carid");
        long from = r.from(), to = r.to();
        Map<String, Double> parts = new HashMap<>();
        double total = 0;
        for (Seed.Event e : badEvents(Collections.singletonList(c), null, from, to)) {
            parts.merge(fleet.badTypes.get(e.type).group, weight(e), Double::sum);
            total += weight(e);
        }
        Fleet.Stats s = fleet.stats(c, from, to);
        Map<String, Object> stat = obj("mileage", round(s.km, 1), "runtime", hoursMinutes(s.runSeconds));
        for (String[] k : Arrays.asList(new String[]{"danger", "carDangerIndex"}, new String[]{"oil", "costOilIndex"}, new String[]{"risk", "riskIndex"})) {
            stat.put(k[1], String.format("%.1f%%", total == 0 ? 0 : parts.getOrDefault(k[0], 0.0) * 100 / total));
        }
        return one(stat);
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** The car fields every reply about a car carries (plate, self number, terminal, driver, company). */
    private static Map<String, Object> car(Seed.Car c) {
        return obj("carId", c.carId, "carNo", c.carNo, "selfNo", c.selfNo, "simNo", c.simNo,
                "terId", c.terId, "driName", c.driName, "companyName", fleet.orgs.get(rootOrg(c.orgId)).orgName);
    }

    private static int rootOrg(int orgId) {
        while (fleet.orgs.containsKey(fleet.orgs.get(orgId).parentId)) orgId = fleet.orgs.get(orgId).parentId;
        return orgId;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static List<Object> one(Object element) {
        List<Object> list = new ArrayList<>();
        list.add(element);
        return list;
    }

    private static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }

    private static String format(String pattern, long ms) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    private static String hms(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String hoursMinutes(long seconds) {
        return seconds / 3600 + "小时" + seconds / 60 % 60 + "分";
    }
}
