/*
 * Stand-in for the app's back end (netapi/HttpApi, answers shaped {Code, Msg, Data}): a plain HTTP server on
 * the loopback address that serves JSON files from a data folder. No logic: it makes up no answer in code.
 *
 * Mapping (one rule): METHOD + path -> <data>/<METHOD>/<path>.json, e.g.
 *   GET  /apiuser/ZdapSSO/GetExperienceToken -> <data>/GET/apiuser/ZdapSSO/GetExperienceToken.json
 *   POST /apiuser/ZdapSSO/LoginByPassword    -> <data>/POST/apiuser/ZdapSSO/LoginByPassword.json
 * The method folder is upper case; the path is taken as sent (case-sensitive, as HttpApi spells it; the
 * annotations without a leading slash join the base URL's "/" and arrive the same way). Repeated slashes
 * count as one. The query string and body do not choose the file. A path with no file (or with a ".."
 * segment) gets 404 with an empty body, so the app's own 404 branch runs. A file is read on every request,
 * so files put into the folder while the server runs are served at once.
 *
 * Settings (system properties):
 *   zdap.stub.data  the data folder; default: stubs/server/data under the project (the "basedir" property,
 *                   else the working directory), which holds the splash and login answers.
 *   zdap.stub.log   the request log; default: <data>/requests.log.
 * Each request is appended to the log as one tab-separated line:
 *   time  METHOD  path  query  token=<token header>  Authorization=<header>  body=<body>  -> status
 * (backslashes, tabs and line breaks inside values are written as \\, \t, \n, \r).
 *
 * Use: new StubServer().start(0) returns "http://127.0.0.1:<port>/" (port 0 = any free port); stop() ends
 * it (call it in a finally: the JDK server's thread keeps the JVM alive). main(args) runs it alone:
 * optional args[0] = port; it prints the base URL.
 */
package com.peltanix.zdap.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StubServer {

    /** The longest body text written to one log line; the rest is cut with a note of the full size. */
    private static final int MAX_LOGGED_BODY = 16 * 1024;

    private final File dataDir;
    private final File logFile;
    private HttpServer server;

    /** Data folder and log file from the settings zdap.stub.data / zdap.stub.log. */
    public StubServer() {
        this(defaultDataDir(), null);
    }

    /** A null logFile means <dataDir>/requests.log, unless zdap.stub.log names one. */
    public StubServer(File dataDir, File logFile) {
        this.dataDir = dataDir;
        String logSetting = System.getProperty("zdap.stub.log");
        if (logFile != null) {
            this.logFile = logFile;
        } else if (logSetting != null && !logSetting.isEmpty()) {
            this.logFile = new File(logSetting);
        } else {
            this.logFile = new File(dataDir, "requests.log");
        }
    }

    private static File defaultDataDir() {
        String data = System.getProperty("zdap.stub.data");
        if (data != null && !data.isEmpty()) {
            return new File(data);
        }
        return new File(System.getProperty("basedir", "."), "stubs/server/data");
    }

    /** Starts listening on the loopback address; port 0 takes any free port. Returns the base URL. */
    public synchronized String start(int port) throws IOException {
        if (server != null) {
            return getBaseUrl();
        }
        // Without TCP_NODELAY each keep-alive answer waits ~40 ms for a delayed ACK; read once by the JDK.
        if (System.getProperty("sun.net.httpserver.nodelay") == null) {
            System.setProperty("sun.net.httpserver.nodelay", "true");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return getBaseUrl();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized int getPort() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the value for the app's base-URL setting (zdap.server). */
    public synchronized String getBaseUrl() {
        if (server == null) {
            return null;
        }
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + getPort() + "/";
    }

    public File getDataDir() {
        return dataDir;
    }

    public File getLogFile() {
        return logFile;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            File file = fileFor(method, path);
            int status = file != null ? 200 : 404;
            log(exchange, method, path, body, status);
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] answer = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
            if (answer.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
        } finally {
            exchange.close();
        }
    }

    /** <data>/<METHOD>/<path>.json when it exists as a file, else null. */
    private File fileFor(String method, String path) {
        if (path == null) {
            return null;
        }
        StringBuilder relative = new StringBuilder(method);
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (segment.equals("..") || segment.equals(".")) {
                return null;
            }
            relative.append(File.separatorChar).append(segment);
        }
        if (relative.length() == method.length()) {
            return null;
        }
        File file = new File(dataDir, relative + ".json");
        return file.isFile() ? file : null;
    }

    /** Locks on logFile, not on the server, so stop() can wait for a request that is being logged. */
    private void log(HttpExchange exchange, String method, String path, byte[] body, int status) {
        String text = new String(body, StandardCharsets.UTF_8);
        if (text.length() > MAX_LOGGED_BODY) {
            text = text.substring(0, MAX_LOGGED_BODY) + "...(" + body.length + " bytes)";
        }
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(new Date())
                + '\t' + method
                + '\t' + clean(path)
                + '\t' + clean(exchange.getRequestURI().getRawQuery())
                + "\ttoken=" + clean(exchange.getRequestHeaders().getFirst("token"))
                + "\tAuthorization=" + clean(exchange.getRequestHeaders().getFirst("Authorization"))
                + "\tbody=" + clean(text)
                + "\t-> " + status + '\n';
        File parent = logFile.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        synchronized (logFile) {
            try (Writer out = new OutputStreamWriter(new FileOutputStream(logFile, true), StandardCharsets.UTF_8)) {
                out.write(line);
            } catch (IOException e) {
                System.err.println("StubServer: cannot write " + logFile + ": " + e);
            }
        }
    }

    private static String clean(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer stub = new StubServer();
        String url = stub.start(port);
        System.out.println(url);
        System.out.println("data: " + stub.getDataDir().getAbsolutePath());
        System.out.println("log:  " + stub.getLogFile().getAbsolutePath());
    }
}
