/*
 * Dubbo provider-side filter that runs after each service call and walks the returned value,
 * replacing Hibernate persistent collections held in bean properties with plain copies. The walk
 * descends into collections, map values, ResultModel data and PageInfo rows. It also visits the
 * properties that have both a getter and a setter on BaseEntity subclasses and on classes under
 * com.ym.tlifang.model. Other objects are left alone, and results that carry an exception pass
 * through untouched.
 */
package com.ym.tlifang.provider;

import com.alibaba.dubbo.common.Constants;
import com.alibaba.dubbo.common.extension.Activate;
import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcException;
import com.ym.tlifang.BaseEntity;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.ResultModel;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.collection.spi.PersistentCollection;
import org.springframework.beans.BeanUtils;

/**
 * 返回给消费者前，把实体里 Hibernate 的集合换成普通集合：
 * 消费者端没有会话，反序列化 PersistentBag 等会抛懒加载异常
 */
@Activate(group = Constants.PROVIDER)
public class HibernateCollectionFilter implements Filter {

    @Override
    public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {
        // The service method runs first; the filter then changes the returned objects in place.
        Result result = invoker.invoke(invocation);
        if (!result.hasException()) {
            // An identity map is used instead of an equals-based one, so entities with custom
            // equals are still tracked per instance, and a cycle stops the recursion.
            plain(result.getValue(), new IdentityHashMap<>());
        }
        return result;
    }

    private static void plain(Object value, Map<Object, Boolean> seen) {
        // put returns the previous mapping, so a non-null result means this instance was already
        // visited. This check prevents endless recursion on parent-child back references.
        if (value == null || seen.put(value, true) != null) {
            return;
        }
        if (value instanceof Collection) {
            ((Collection<?>) value).forEach(v -> plain(v, seen));
        } else if (value instanceof Map) {
            ((Map<?, ?>) value).values().forEach(v -> plain(v, seen));
        } else if (value instanceof ResultModel) {
            plain(((ResultModel<?>) value).getData(), seen);
        } else if (value instanceof PageInfo) {
            plain(((PageInfo<?>) value).getRows(), seen);
        } else if (value instanceof BaseEntity || value.getClass().getName().startsWith("com.ym.tlifang.model.")) {
            for (PropertyDescriptor property : BeanUtils.getPropertyDescriptors(value.getClass())) {
                // Only properties with both a getter and a setter are handled, because a
                // replacement collection has to be written back.
                if (property.getReadMethod() == null || property.getWriteMethod() == null) {
                    continue;
                }
                try {
                    Object child = property.getReadMethod().invoke(value);
                    if (child instanceof PersistentCollection) {
                        // Copying iterates the persistent collection. A Set becomes a
                        // LinkedHashSet, which keeps iteration order; anything else is copied into
                        // an ArrayList.
                        child = child instanceof Set ? new LinkedHashSet<>((Set<?>) child) : new ArrayList<>((List<?>) child);
                        property.getWriteMethod().invoke(value, child);
                    }
                    // Recurses into the replacement, or into the unchanged value, so entities
                    // nested in the new collection are converted too.
                    plain(child, seen);
                } catch (ReflectiveOperationException e) {
                    // Reflection failures are rethrown unchecked, so the call fails instead of
                    // returning a half-converted result.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
