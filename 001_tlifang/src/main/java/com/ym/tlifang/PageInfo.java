/*
 * Carries one page of query results for API responses: total record count, one-based page number,
 * page count and the rows. Callers fill it through the chained setters, each returning the same
 * instance, or through the two static factories, which adapt a Spring Data page or wrap a plain
 * list.
 */
package com.ym.tlifang;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.domain.Page;

@Api(value = "分页")
public class PageInfo<T> implements Serializable {

    /**
     * 总记录数:
     */
    @ApiModelProperty(value = "总记录数")
    private long total = 0;
    /**
     * 当前页面
     */
    @ApiModelProperty(value = "当前页面")
    private int pageNo = 0;
    /**
     * 总页数
     */
    @ApiModelProperty(value = "总页数")
    private int pages = 0;

    /**
     * 记录
     */
    @ApiModelProperty(value = "记录")
    private List<T> rows;

    public long getTotal() {
        return total;
    }

    public PageInfo setTotal(long total) {
        this.total = total;
        return this;
    }


    public int getPageNo() {
        return pageNo;
    }

    public PageInfo setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public int getPages() {
        return pages;
    }

    public PageInfo setPages(int pages) {
        this.pages = pages;
        return this;
    }

    public List<T> getRows() {
        return rows;
    }

    public PageInfo setRows(List<T> rows) {
        this.rows = rows;
        return this;
    }

    public static PageInfo fromPage(Page page) {
        // Spring Data numbers pages from zero, so one is added: a Page whose getNumber() is 0
        // becomes pageNo 1.
        return new PageInfo().setPageNo(page.getNumber() + 1)
                .setPages(page.getTotalPages())
                .setRows(page.getContent())
                .setTotal(page.getTotalElements());
    }

    public static PageInfo fromList(List list) {
        // The whole list becomes page 1 of 1, so a three-item list gives total 3; a null list
        // throws NullPointerException at size().
        return new PageInfo().setPageNo(1)
                .setPages(1)
                .setRows(list)
                .setTotal(list.size());
    }


}
