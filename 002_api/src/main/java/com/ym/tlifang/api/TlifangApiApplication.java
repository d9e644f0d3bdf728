/*
 * Starts the Spring Boot context with Dubbo configuration enabled, registers a JVM shutdown hook
 * on it, then parks the main thread on a latch so the process keeps running.
 */
package com.ym.tlifang.api;

import com.alibaba.dubbo.spring.boot.annotation.EnableDubboConfiguration;

import java.util.concurrent.CountDownLatch;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 程序起点
 *
 */
@SpringBootApplication
@EnableDubboConfiguration
public class TlifangApiApplication {
    private static CountDownLatch countDownLatch = new CountDownLatch(1);

    public static void main(String[] args) throws InterruptedException {
        SpringApplication.run(TlifangApiApplication.class, args).registerShutdownHook();
        // This never returns unless the thread is interrupted, since nothing here counts the latch
        // down.
        countDownLatch.await();
    }
}
