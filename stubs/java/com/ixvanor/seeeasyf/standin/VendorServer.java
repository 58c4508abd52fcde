// Stand-in for the vendor's own HTTP servers (account, oauth/auth code, firmware "burn", 4G card,
// cloud storage, H5 pages): the endpoints of request/location/HttpPostService that the program
// calls, served on 127.0.0.1:StringConstantResource.HTTP_PROT from the in-memory VendorState.
package com.ixvanor.seeeasyf.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * start() 在本机回环地址的固定端口启动（已启动时直接返回端口），stop() 关闭。
 * 每个请求的参数：查询串和 JSON 请求体（或表单）合并成一个 JsonObject 交给 VendorState。
 */
public class VendorServer {
    public static final int PORT = StringConstantResource.HTTP_PROT;
    private static final String RUNNING_KEY = "com.ixvanor.seeeasyf.standin.VendorServer";
    private static HttpServer server;
    private static ExecutorService executor;
    private static final VendorState state = new VendorState();

    public static synchronized int start() throws IOException {
        if (server != null && System.getProperties().get(RUNNING_KEY) != server) {
            // 另一个沙箱启动时已把这一份停掉，重新启动
            executor.shutdownNow();
            server = null;
        }
        if (server == null) {
            // 另一个类加载器（如另一个 Robolectric 沙箱）里启动的替身先停掉，端口交给这一份
            Object old = System.getProperties().get(RUNNING_KEY);
            if (old instanceof HttpServer) {
                ((HttpServer) old).stop(0);
            }
            // The server listens only on the loopback interface, so only this machine can reach
            // it. The vendor's real servers are reached over the network.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            System.getProperties().put(RUNNING_KEY, server);
            executor = Executors.newFixedThreadPool(4, runnable -> {
                Thread thread = new Thread(runnable, "vendor-standin");
                thread.setDaemon(true);
                return thread;
            });
            server.setExecutor(executor);
            server.createContext("/", VendorServer::handle);
            server.start();
        }
        return PORT;
    }

    public static synchronized void stop() {
        if (server != null) {
            System.getProperties().remove(RUNNING_KEY, server);
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /**
     * 服务器的内存数据（账号、验证码、设备、分享、固件、云存储、4G 卡记录）
     */
    public static VendorState state() {
        return state;
    }

    public static String baseUrl() {
        return "http://" + StringConstantResource.HTTP_HOST + ":" + PORT;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] raw = readBytes(exchange.getRequestBody());
            // 云存储的对象（头像、日志）：PUT 存下，GET 取回
            if (state.isObjectPath(path)) {
                if ("PUT".equals(method)) {
                    state.putObject(path, raw);
                    send(exchange, 200, "application/json;charset=utf-8", "{}");
                    return;
                }
                byte[] object = state.object(path);
                if (object != null) {
                    send(exchange, 200, "application/octet-stream", object);
                    return;
                }
            }
            JsonObject params = new JsonObject();
            addForm(params, exchange.getRequestURI().getRawQuery());
            String body = new String(raw, StandardCharsets.UTF_8).trim();
            if (!body.isEmpty()) {
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.contains("x-www-form-urlencoded")) {
                    addForm(params, body);
                } else {
                    JsonElement json = JsonParser.parseString(body);
                    if (json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                            params.add(e.getKey(), e.getValue());
                        }
                    }
                }
            }
            byte[] image = state.image(path);
            if (image != null) {
                send(exchange, 200, "image/png", image);
                return;
            }
            String page = state.page(path);
            if (page != null) {
                send(exchange, 200, "text/html;charset=utf-8", page);
                return;
            }
            JsonObject answer = state.answer(method, path, params);
            if (answer == null) {
                send(exchange, 404, "application/json;charset=utf-8", "{\"error\":\"not found\"}");
            } else {
                send(exchange, 200, "application/json;charset=utf-8", answer.toString());
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json;charset=utf-8", "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private static void addForm(JsonObject params, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String value = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            params.addProperty(key, value);
        }
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        send(exchange, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("vendor stand-in listening on " + baseUrl());
        Thread.currentThread().join();
    }
}
