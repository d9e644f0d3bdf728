/*
 * Hooks into Spring MVC: it registers the authorization interceptor and two argument resolvers. A
 * @CurrentUser parameter of a User type is filled by reading the user id the interceptor stored as
 * a request attribute and loading that user through the remote UserService. A @LanguageType
 * parameter receives the raw language_type header. The user resolver relies on the interceptor
 * having run earlier in the same request; without the attribute, the parameter is null.
 */
package com.ym.tlifang.api.config;

import com.alibaba.dubbo.config.annotation.Reference;
import com.ym.tlifang.api.authorization.annotation.CurrentUser;
import com.ym.tlifang.api.authorization.annotation.LanguageType;
import com.ym.tlifang.api.authorization.interceptor.AuthorizationInterceptor;
import com.ym.tlifang.service.user.UserService;
import com.ym.tlifang.user.User;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 注册用户权限拦截器，以及 @CurrentUser、@LanguageType 参数解析
 */
@Configuration(proxyBeanMethods = false)
public class WebMvcConfig implements WebMvcConfigurer {

    @Autowired
    private AuthorizationInterceptor authorizationInterceptor;

    @Reference
    private UserService userService;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Registered with no path patterns, so the interceptor applies to every request handled by
        // Spring MVC.
        registry.addInterceptor(authorizationInterceptor);
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        resolvers.add(new HandlerMethodArgumentResolver() {
            @Override
            public boolean supportsParameter(MethodParameter parameter) {
                // Requires both the annotation and a type assignable to User, so @CurrentUser on a
                // Long or String parameter is not resolved here.
                return parameter.hasParameterAnnotation(CurrentUser.class) && User.class.isAssignableFrom(parameter.getParameterType());
            }

            @Override
            public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
                                          NativeWebRequest webRequest, WebDataBinderFactory binderFactory) {
                //拦截器写入的当前用户id
                Object userId = webRequest.getAttribute("CURRENT_USER_ID", RequestAttributes.SCOPE_REQUEST);
                // The attribute is converted through toString, so either a Long or a numeric
                // String works. A non-numeric value throws NumberFormatException.
                return userId == null ? null : userService.findById(Long.valueOf(userId.toString()));
            }
        });
        resolvers.add(new HandlerMethodArgumentResolver() {
            @Override
            public boolean supportsParameter(MethodParameter parameter) {
                return parameter.hasParameterAnnotation(LanguageType.class);
            }

            @Override
            public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
                                          NativeWebRequest webRequest, WebDataBinderFactory binderFactory) {
                // Returns null when the header is absent. No default language is applied here.
                return webRequest.getHeader("language_type");
            }
        });
    }
}
