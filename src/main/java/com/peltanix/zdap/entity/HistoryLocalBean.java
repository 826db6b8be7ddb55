package com.peltanix.zdap.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A search term kept in the local search history (table HISTORY_LOCAL_BEAN, see
 * HistoryLocalBeanDao). The id is assigned by the database on insert.
 */
@Entity
public class HistoryLocalBean {

    /**
     * Long, not long: null means the term is not stored yet, and the database assigns the id on
     * insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;

    /**
     * Used by the DAO when reading rows; pass a null id for a new term.
     */
    public HistoryLocalBean(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public HistoryLocalBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
