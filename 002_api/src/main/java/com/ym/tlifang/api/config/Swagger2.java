/*
 * Registers a Springfox Swagger 2 Docket bean that documents the request handlers in the API's
 * controller package, with title, description and version metadata built by a private helper.
 */
package com.ym.tlifang.api.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * 接口文档在线工具
 *
 */
@Configuration
@EnableSwagger2
public class Swagger2 {

    @Bean
    public Docket createRestApi() {
        // Documentation is limited to handlers in the controller package; PathSelectors.any() adds
        // no further path filter, so every mapping there is listed.
        return new Docket(DocumentationType.SWAGGER_2)
                .apiInfo(apiInfo())
                .select()
                .apis(RequestHandlerSelectors.basePackage("com.ym.tlifang.api.controller"))
                .paths(PathSelectors.any())
                .build();
    }

    private ApiInfo apiInfo() {
        // The description also guides clients by listing the header parameters requests carry: the
        // token, a platform code, a version index, a version string and a device identifier.
        return new ApiInfoBuilder()
                .title("T立方 API v2 接口文档")
                .description("内网测试环境 base url：http://web.test.example:28888/api/v2\n\n" +
                        "\t*头部header的参数*\n" +
                        "\t1、Authorization\t\t用户token(ps:YOUR_TOKEN)\n" +
                        "\t2、platform\t\t\t平台（1：android 2：ios 3：web）\n" +
                        "\t3、version_no\t\t版本序号（ps：1）\n" +
                        "\t4、version\t\t\t版本号（ps：2.0.1）\n" +
                        "\t5、uuid\t\t\t\t手机唯一识别码")
                .version("2.0")
                .build();
    }
}
