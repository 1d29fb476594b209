/*
 * Tests the runtime's HTTP helpers and its threaded-HTTP, datagram, QQ-nickname, MySQL and
 * phone-book components against servers on the loopback address and a fake contacts provider,
 * under Robolectric. Each test gets a fresh form and a JDK HttpServer on a free port. The server
 * records every request in two parallel lists and answers by path, so a test can check both what a
 * helper returned and what it sent, through last() and lastBody(). Components report back by
 * calling the form's onEvent. Where that happens on another thread, tests poll form.events with
 * await until the expected count arrives.
 */
package com.e4a.runtime;

import static com.e4a.runtime.DevicesTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.e4a.runtime.RuntimeTest.TestForm;
import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.impl.android.MsSQLu6570u636eu5e93u7c7bu5e93.MySQLu76f4u8fdeImpl;
import com.e4a.runtime.components.impl.android.datagram.u6570u636eu62a5Impl;
import com.e4a.runtime.components.impl.android.n72.电话簿Impl;
import com.e4a.runtime.components.impl.android.network.u591au7ebfu7a0bImpl;
import com.e4a.runtime.components.impl.android.u53d6QQu6635u79f0u7c7bu5e93.u53d6QQu6635u79f0Impl;
import com.e4a.runtime.variants.ArrayVariant;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络操作, 多线程, 数据报, 取QQ昵称, MySQL直连 and 电话簿, against servers on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /** MariaDB, which .ci/run starts with this database and user. */
    static final String MYSQL = "jdbc:mysql://127.0.0.1:3306/";

    /**
     * A resumed TestForm built fresh in setUp; components created in a test report their events
     * into its events list.
     */
    private TestForm form;
    private HttpServer server;
    private String base;
    /** The requests the server got: method, path and query, content type, body. */
    private final List<String[]> requests = new ArrayList<String[]>();
    /**
     * Raw body of each request, kept at the same index as its entry in requests; both lists are
     * guarded by the requests lock.
     */
    private final List<byte[]> bodies = new ArrayList<byte[]>();

    @Before
    public void setUp() throws Exception {
        // setup() drives the activity through create, start and resume, so components see a
        // running form.
        form = Robolectric.buildActivity(TestForm.class).setup().get();
        // Port 0 lets the OS pick a free port, and backlog 0 takes the system default, so parallel
        // runs do not collide.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler reads the whole body before replying, records it, then picks the reply by
        // path.
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // HttpServer runs handlers on its own threads while tests read the lists on the test
            // thread, so both writes happen under one lock.
            synchronized (requests) {
                requests.add(new String[] {exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                        exchange.getRequestHeaders().getFirst("Content-Type")});
                bodies.add(body);
            }
            String path = exchange.getRequestURI().getPath();
            // /gbk gets "中文" in GBK, /echo gets the request body back unchanged, and every other
            // path, /utf8 and /file included, gets "中文" in UTF-8.
            byte[] reply = path.equals("/gbk") ? "中文".getBytes("GBK") : path.equals("/echo") ? body : "中文".getBytes("UTF-8");
            // Only /utf8 names its charset. The /gbk assertion therefore passes only if 取网页源码2
            // decodes GBK with no charset header to go by.
            if (path.equals("/utf8")) {
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            }
            // /missing answers 404, everything else 200. An empty reply is sent with length -1,
            // meaning no body; length 0 would mean a chunked body instead.
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, reply.length == 0 ? -1 : reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // stop(0) closes at once without waiting for open exchanges, freeing the port for the next
        // test.
        server.stop(0);
    }

    /**
     * The most recent request as {method, path with query, Content-Type}; it throws if nothing was
     * received yet.
     */
    private String[] last() {
        synchronized (requests) {
            return requests.get(requests.size() - 1);
        }
    }

    /**
     * The body matching last(); empty for a GET.
     */
    private byte[] lastBody() {
        synchronized (requests) {
            return bodies.get(bodies.size() - 1);
        }
    }

    // ---- 网络操作

    @Test
    public void eachHttpVariantSendsItsRequest() throws Exception {
        // The second argument is appended to the URL as it is: "/utf8" plus "?a=1" reaches the
        // server as "/utf8?a=1", sent as a GET with no Content-Type.
        assertEquals("中文", u7f51u7edcu64cdu4f5c.取网页源码(base + "/utf8", "?a=1", 5000));
        assertArrayEquals(new String[] {"GET", "/utf8?a=1", null}, last());
        assertEquals("中文", u7f51u7edcu64cdu4f5c.取网页源码2(base + "/gbk", "", 5000));

        // The body goes out as POST in the named charset, and /echo sends the same bytes back.
        // Getting "x=中" back shows the reply is decoded with that charset too.
        assertEquals("x=中", u7f51u7edcu64cdu4f5c.发送网络数据(base + "/echo", "x=中", "GBK", 5000));
        assertEquals("POST", last()[0]);
        assertArrayEquals("x=中".getBytes("GBK"), lastBody());

        // The URL names port 1, yet the request arrives at this server with path and query
        // "/echo?p=1". So 发送网络数据2 connects to the port it is given and keeps only the URL's path
        // and query.
        String elsewhere = "http://127.0.0.1:1/echo?p=1";
        assertEquals("v", u7f51u7edcu64cdu4f5c.发送网络数据2(elsewhere, server.getAddress().getPort(), "v", "UTF-8", 5000));
        assertEquals("/echo?p=1", last()[1]);

        // This local form is a key-value map and hides the form field for the rest of the test.
        u54c8u5e0cu8868 form = new u54c8u5e0cu8868();
        form.put("name", "a b");
        String sent = u7f51u7edcu64cdu4f5c.发送网络数据3(base + "/echo", form, "UTF-8", 5000);
        // The map is sent form-encoded, so "a b" becomes "name=a+b", and /echo returns that text.
        assertEquals("name=a+b", sent);
        assertTrue(last()[2].startsWith("application/x-www-form-urlencoded"));

        // 发送网络数据4 puts the data in the query of a GET, so /echo has an empty body to return and
        // the result is "".
        assertEquals("", u7f51u7edcu64cdu4f5c.发送网络数据4(base + "/echo", "q=1", "UTF-8", 5000));
        assertArrayEquals(new String[] {"GET", "/echo?q=1", null}, last());

        // /file falls through to the default reply, so the raw UTF-8 bytes of "中文" come back as
        // they are.
        assertArrayEquals("中文".getBytes("UTF-8"), u7f51u7edcu64cdu4f5c.取网络文件(base + "/file", 5000));
    }

    @Test
    public void httpFailuresGiveNull() {
        // Each failure here yields null rather than an exception: a 404 for either helper, a
        // refused connection on port 1, and an unknown charset.
        assertNull(u7f51u7edcu64cdu4f5c.取网页源码(base + "/missing", "", 5000));
        assertNull(u7f51u7edcu64cdu4f5c.取网络文件(base + "/missing", 5000));
        assertNull(u7f51u7edcu64cdu4f5c.发送网络数据("http://127.0.0.1:1/", "x", "UTF-8", 2000));
        assertNull(u7f51u7edcu64cdu4f5c.发送网络数据3(base, new u54c8u5e0cu8868(), "no-such-charset", 2000));
    }

    // ---- 多线程, 取QQ昵称

    @Test
    public void multiThreadRunsCallsAndItsTaskOffTheMainThread() throws Exception {
        u591au7ebfu7a0bImpl threads = new u591au7ebfu7a0bImpl(form);
        // These calls return at once and report through events, so each step awaits the next event
        // count before reading the server's lists.
        threads.开始取网页源码(base + "/utf8", "?n=1");
        await(() -> form.events.size() == 1);
        assertEquals("/utf8?n=1", last()[1]);
        // 取事件网址 gives the URL as passed, without the "?n=1" that was sent with it.
        assertEquals(base + "/utf8", threads.取事件网址());

        threads.开始发送网络数据(base + "/echo", "k=v", "UTF-8");
        await(() -> form.events.size() == 2);
        assertArrayEquals("k=v".getBytes(), lastBody());
        threads.开始取网络文件(base + "/file");
        await(() -> form.events.size() == 3);
        assertEquals(base + "/file", threads.取事件网址());

        // Clearing the list restarts the count, so the three events 启动线程 posts are awaited from
        // zero.
        form.events.clear();
        threads.启动线程();   // 线程开始, 线程过程, 线程结束
        await(() -> form.events.size() == 3);
    }

    @Test
    public void qqNicknameFetchesItsPage() throws Exception {
        // No await is used, so the fetch and its one event must both be done by the time 开始取昵称
        // returns.
        new u53d6QQu6635u79f0Impl(form).开始取昵称(base + "/utf8");
        assertEquals("GET", last()[0]);
        assertEquals(1, form.events.size());
    }

    // ---- 数据报

    @Test
    public void datagramsReachAListeningPortWithTheSendersPort() throws Exception {
        int portA, portB;
        // Binding two sockets to port 0 and closing them reserves two free port numbers the
        // components can then bind.
        try (DatagramSocket a = new DatagramSocket(0); DatagramSocket b = new DatagramSocket(0)) {
            portA = a.getLocalPort();
            portB = b.getLocalPort();
        }
        u6570u636eu62a5Impl listener = new u6570u636eu62a5Impl(form);
        u6570u636eu62a5Impl sender = new u6570u636eu62a5Impl(form);
        // 16 bytes is enough to take the five-byte "hello" in one packet.
        listener.置接收数据包大小(16);
        listener.开始监听(portA);
        sender.开始监听(portB);
        // The send is repeated on every poll: the listener may not be bound yet, and a datagram
        // sent to an unbound port is simply lost.
        await(() -> {
            sender.发送数据("hello".getBytes(), "127.0.0.1", portA);
            return !form.events.isEmpty();
        });
        // The third event argument is the sender's port, which is portB because the sender
        // transmits from the socket it listens on.
        assertEquals(portB, ((Object[]) form.events.get(0)[2])[2]);
        assertSame(listener, form.events.get(0)[0]);
        listener.停止监听();
        sender.停止监听();
    }

    // ---- MySQL直连 (MariaDB started by .ci/run)

    @Test
    public void mysqlStatementsQueriesAndEvents() throws Exception {
        MySQLu76f4u8fdeImpl db = new MySQLu76f4u8fdeImpl(form);
        // Connecting runs in the background; the first event's first argument is true when the
        // connection succeeded.
        db.连接数据库(MYSQL, "e4a", "e4a", "e4a_test");
        await(() -> form.events.size() == 1);
        assertEquals(true, ((Object[]) form.events.get(0)[2])[0]);

        assertTrue(db.执行语句_同步("DROP TABLE IF EXISTS people"));
        assertTrue(db.执行语句_同步("CREATE TABLE people (name VARCHAR(20), age INT)"));
        assertTrue(db.执行语句_同步("INSERT INTO people VALUES ('Li', 30), ('Wang', NULL)"));
        // Each row is an ArrayVariant of column values as text: age 30 comes back as "30", and SQL
        // NULL as null.
        u96c6u5408 rows = db.执行查询类SQL_同步("SELECT name, age FROM people ORDER BY name");
        assertEquals(2, rows.size());
        assertArrayEquals(new Object[] {"Li", "30"}, ((ArrayVariant) rows.get(0)).getArray());
        assertArrayEquals(new Object[] {"Wang", null}, ((ArrayVariant) rows.get(1)).getArray());

        // The background query delivers its row list as the first argument of the second event;
        // COUNT(*) over two rows gives "2".
        db.执行查询类SQL("SELECT COUNT(*) FROM people");
        await(() -> form.events.size() == 2);
        u96c6u5408 counted = (u96c6u5408) ((Object[]) form.events.get(1)[2])[0];
        assertArrayEquals(new Object[] {"2"}, ((ArrayVariant) counted.get(0)).getArray());

        // bad SQL: false and an empty list, no crash
        assertFalse(db.执行语句_同步("INSERT INTO nowhere VALUES (1)"));
        assertEquals(0, db.执行查询类SQL_同步("SELECT nothing FROM nowhere").size());

        // After disconnecting, statements fail with false. A synchronous connect to port 1, where
        // nothing listens, also returns false.
        assertTrue(db.断开连接_同步());
        assertFalse(db.执行语句_同步("SELECT 1"));
        assertFalse(db.连接数据库_同步("jdbc:mysql://127.0.0.1:1/", "e4a", "e4a", "e4a_test"));
    }

    // ---- 电话簿, on a contacts provider that keeps what it is given

    public static class Contacts extends ContentProvider {
        /**
         * One entry per call, "verb path" with the value count added for inserts, which the test
         * compares as a whole.
         */
        final List<String> calls = new ArrayList<String>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            calls.add("query " + uri.getPath());
            // Every query answers with a single row whose _id is 7, whatever was asked.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            cursor.addRow(new Object[] {7});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            calls.add("insert " + uri.getPath() + " " + values.size());
            // The new row's id is the number of calls so far. In the test, the group insert is the
            // fourth call, so it gets id 4.
            return ContentUris.withAppendedId(uri, calls.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            calls.add("delete " + uri.getPath());
            return 1;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void phoneBookWritesThroughTheContentResolver() {
        // Registering under the contacts authority sends the component's content-resolver calls to
        // this provider.
        Contacts contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        电话簿Impl book = new 电话簿Impl(form);
        book.添加手机联系人("Li", "123");
        // Traced from insert: raw contact (1), name row (2), number row (3), group (4), so the new
        // group's id is "4".
        assertEquals("4", book.新建联系人分组("friends"));
        book.添加分组联系人("4", "1");
        // Deleting contact "7" shows up as a query of raw_contacts followed by deletes from
        // raw_contacts and data.
        book.删除手机联系人("7");
        // the name and the number rows share one hidden key each, so they hold one value
        assertEquals(List.of("insert /raw_contacts 0", "insert /data 1", "insert /data 1", "insert /groups 1",
                "insert /data 1", "query /raw_contacts", "delete /raw_contacts", "delete /data"), contacts.calls);
    }
}
