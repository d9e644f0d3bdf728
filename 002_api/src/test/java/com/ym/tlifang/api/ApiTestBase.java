/*
 * Starts an in-process ZooKeeper and one provider application the first time a test context is
 * built, then points the API under test at that registry, so MockMvc requests reach the provider
 * over Dubbo. The registry, the provider context and a Jackson mapper are static and live for the
 * whole JVM, so every subclass reuses one provider. Helpers create users and company memberships
 * directly through the provider's repositories, log in through the API to get a bearer token, and
 * turn each response body into a JsonNode for assertions.
 */
package com.ym.tlifang.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ym.tlifang.company.CompanyMemberInfo;
import com.ym.tlifang.provider.TlifangProviderApplication;
import com.ym.tlifang.service.company.CompanyMemberInfoRepository;
import com.ym.tlifang.service.user.UserRepository;
import com.ym.tlifang.user.User;
import com.ym.tlifang.util.PasswordEncoder;

import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.UUID;

import org.apache.curator.test.TestingServer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 端到端测试基类：ZooKeeper（TestingServer）与提供者在本 JVM 中启动一次，
 * API 经真实的 Dubbo 协议调用提供者，提供者读写 MariaDB。
 */
@SpringBootTest(classes = TlifangApiApplication.class)
@AutoConfigureMockMvc
public abstract class ApiTestBase {

    /**
     * The plain password given to every newUser; login sends this same text, so the two must stay
     * in step.
     */
    protected static final String PASSWORD = "123456";

    private static TestingServer zookeeper;

    /**
     * Null until the first startProvider call; the null check there makes the provider start only
     * once per JVM.
     */
    protected static ConfigurableApplicationContext provider;

    protected static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected StringRedisTemplate redis;

    /**
     * Spring calls this before building the API context, so ZooKeeper and the provider are already
     * up when the registry address is read. The remote scope makes the API call the provider over
     * Dubbo rather than inside this JVM, and each call waits up to 10000 ms.
     */
    @DynamicPropertySource
    static void dubbo(DynamicPropertyRegistry registry) throws Exception {
        startProvider();
        registry.add("spring.dubbo.registry.address", () -> "zookeeper://127.0.0.1:" + zookeeper.getPort());
        registry.add("spring.dubbo.consumer.scope", () -> "remote");
        registry.add("spring.dubbo.consumer.timeout", () -> "10000");
    }

    /**
     * The synchronized keyword and the null check together let several test classes call this
     * while only the first call starts anything.
     */
    private static synchronized void startProvider() throws Exception {
        if (provider != null) {
            return;
        }
        // Passing true starts the server at once on a free port, which getPort reports.
        zookeeper = new TestingServer(true);
        provider = runProvider("zookeeper://127.0.0.1:" + zookeeper.getPort());
    }

    /**
     * 启动一个提供者，在 registry 登记（N/A 为不登记）
     */
    protected static ConfigurableApplicationContext runProvider(String registry) throws Exception {
        int port;
        // Binding port 0 makes the OS pick a free port. The socket closes at the end of the try,
        // and the provider then binds that number for Dubbo.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        //提供者自己的 application.properties（与 API 的同名，在类路径上被遮住）
        Properties settings = new Properties();
        // Finds the provider's jar or class folder. A loader with no parent sees only that
        // location, so the lookup gets the provider's application.properties rather than the
        // API's; if the file is absent, in is null and load throws.
        URL jar = TlifangProviderApplication.class.getProtectionDomain().getCodeSource().getLocation();
        try (URLClassLoader loader = new URLClassLoader(new URL[]{jar}, null);
             InputStream in = loader.getResourceAsStream("application.properties")) {
            // Below, spring.config.name is changed, so Spring Boot searches for that name instead
            // of application.properties and the API's file stays out of the provider. The settings
            // loaded here become default properties.
            settings.load(in);
        }
        //提供者的设置作默认值，可由系统属性（如 -Dspring.datasource.url）覆盖
        return new SpringApplicationBuilder(TlifangProviderApplication.class)
                .web(WebApplicationType.NONE)
                .properties(settings)
                .run("--spring.config.name=provider-settings-given-as-defaults",
                        "--spring.dubbo.registry=" + registry,
                        "--spring.dubbo.protocol.port=" + port);
    }

    /**
     * 新建一个用户（手机号与邮箱唯一）
     */
    protected static User newUser() {
        User user = new User();
        // Ten hex characters taken from a random UUID.
        String unique = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        user.setName("user" + unique);
        // hashCode % 1_000_000_000L lies strictly between -1e9 and 1e9, so abs gives at most nine
        // digits. For example, a remainder of -123456789 makes the mobile 11234567890; a smaller
        // remainder gives a shorter number.
        user.setMobile("1" + Math.abs(unique.hashCode() % 1_000_000_000L) + "0");
        user.setEmail(unique + "@test.tlifang.example");
        // Stored in encrypted form with a fixed salt argument. login posts the plain PASSWORD, and
        // the tests expect that to succeed against this stored form.
        user.setPassword(PasswordEncoder.encrypt(PASSWORD, "PASSWORD_SALT_PLACEHOLDER"));
        // Saved through the provider's own repository; the returned user carries the id that later
        // code reads.
        return provider.getBean(UserRepository.class).save(user);
    }

    /**
     * 让用户成为公司（已通过审核的）成员
     */
    protected static void companyMember(Long companyId, User user) {
        CompanyMemberInfo info = new CompanyMemberInfo();
        info.setCompanyId(companyId);
        info.setUserId(user.getId());
        // The same literal as Constants.AuditStatus.adopt, marking the membership as approved.
        info.setStatus("1");
        repository(CompanyMemberInfoRepository.class).save(info);
    }

    /**
     * 提供者的仓库，测试用它准备自己的数据
     */
    protected static <T> T repository(Class<T> type) {
        // Any provider bean can be fetched this way, but only after startProvider has run.
        return provider.getBean(type);
    }

    /**
     * 替身至今收到的请求
     */
    protected static JsonNode stubReceived() throws Exception {
        // Fetches the JSON list of requests received by a local HTTP service on port 4570. That
        // service must already be listening, or send throws.
        return JSON.readTree(HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:4570/received")).build(),
                HttpResponse.BodyHandlers.ofString()).body());
    }

    /**
     * 登录，返回 "Bearer token"
     */
    protected String login(User user) throws Exception {
        // The mobile number serves as the account in the hand-built JSON body.
        JsonNode body = call(post("/tokens").contentType(MediaType.APPLICATION_JSON)
                .content("{\"account\":\"" + user.getMobile() + "\",\"password\":\"" + PASSWORD + "\"}"));
        // path() does not throw on missing fields, so a failed login returns here without error
        // and shows up only in later assertions.
        return "Bearer " + body.path("data").path("token").asText();
    }

    /**
     * 发出请求，返回应答 JSON
     */
    protected JsonNode call(RequestBuilder request) throws Exception {
        MvcResult result = mvc.perform(request).andReturn();
        // Decoded explicitly as UTF-8, because the mock response otherwise defaults to ISO-8859-1
        // and bodies can hold Chinese text.
        return JSON.readTree(result.getResponse().getContentAsString(StandardCharsets.UTF_8));
    }
}
