/*
 * Starts the provider Spring Boot application. It scans the provider and service packages and
 * enables Dubbo, JPA repositories under service, entity scanning across com.ym.tlifang and
 * scheduled tasks. It then blocks the main thread.
 */
package com.ym.tlifang.provider;

import com.alibaba.dubbo.spring.boot.annotation.EnableDubboConfiguration;

import java.util.concurrent.CountDownLatch;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 服务提供者起点：通过 Dubbo 暴露服务实现，数据存于 MariaDB
 */
@SpringBootApplication(scanBasePackages = {"com.ym.tlifang.provider", "com.ym.tlifang.service"})
@EnableDubboConfiguration
@EntityScan("com.ym.tlifang")
@EnableJpaRepositories("com.ym.tlifang.service")
@EnableScheduling
public class TlifangProviderApplication {
    // No code in this class counts this latch down, so await in main blocks until the JVM exits.
    private static CountDownLatch countDownLatch = new CountDownLatch(1);

    public static void main(String[] args) throws InterruptedException {
        // The shutdown hook closes the context when the JVM stops, since main never returns on its
        // own.
        SpringApplication.run(TlifangProviderApplication.class, args).registerShutdownHook();
        countDownLatch.await();
    }
}
