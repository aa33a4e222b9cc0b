package com.ats.framework.base;

import com.ats.framework.exception.BusinessException;

import java.util.List;
import java.util.Map;

/**
 * Generic data access contract for entity type T; every operation reports failure as
 * BusinessException. Several methods take raw SQL text (insertSql, updateSql, deleteSql,
 * selectSql, selectAll, selectCount, queryBySql), so callers own whatever text they pass.
 * queryById is overloaded: a Map argument selects the deprecated parameter-map form, while any
 * other object selects the primary-key form. BaseDaoFactory declares nearly the same operations,
 * naming insert where this interface says add.
 */
@Deprecated
public interface BaseDao<T>
{

    /**
     * 新增
     * 
     * @param object
     *            必选 param
     */
    void add(T object) throws BusinessException;

    /***
     * 批量插入
     * 
     * @param seqList
     */
    void addBatch(List<T> seqList) throws BusinessException;

    /**
     * 修改
     * 
     * @param object
     *            必选 param
     */
    void update(T object) throws BusinessException;

    /***
     * 批量修改
     * 
     * @param seqList
     */
    void updateBatch(List<T> seqList) throws BusinessException;

    /**
     * 根据主键id获取对象
     * 
     * @param object
     */
    T queryById(Object object) throws BusinessException;

    /**
     * 获取一个对象
     * 
     * @param map
     */
    T queryUnique(Map<String, Object> map) throws BusinessException;

    /**
     * 根据主键ID删除
     */
    void delete(Object id) throws BusinessException;

    /**
     * 根据主键ID更新
     * @param object
     */
    void updateByPrimaryKey(T object) throws BusinessException;

    /**
     * 根据条件更新
     */
    void updateByCondition(Map<String, Object> map) throws BusinessException;

    /**
     * 查询数量
     */
    Integer queryCount(Map<String, Object> params) throws BusinessException;

    /**
     * 查询 返回 List<object>模型
     */
    List<T> queryList(Map<String, Object> params) throws BusinessException;

    /**
     * 查询 返回 List<Map>模型
     */
    List<T> query(Map<String, Object> map) throws BusinessException;

    /**
     * 根据条件查询
     */
    List<T> queryByCondition(String id) throws BusinessException;

    /**
     * 根据sql语句获取对象
     * 
     * @param sql
     */
    T queryBySql(String sql) throws BusinessException;
    
    /**
     * 查询 返回Object模型
     */
    T queryForObject(Map<String, Object> map) throws BusinessException;
    /**
     * 根据参数获取对象
     * @deprecated 
     * @param params 查询参数
     */
    @Deprecated
    T queryById(Map<String, Object> params) throws BusinessException;
    /**
     * 新增，插入
     * 
     * @param sql
     */
    void insertSql(String sql) throws BusinessException;

    /**
     * 修改
     * 
     * @param sql
     */
    void updateSql(String sql) throws BusinessException;

    /**
     * 删除
     * 
     * @param sql
     */
    void deleteSql(String sql) throws BusinessException;

    /**
     * 查询
     * 
     * @param sql
     */
    List<T> selectSql(String sql) throws BusinessException;

    /**
     * 查询
     * 
     * @param sql
     */
    List<T> selectAll(String sql) throws BusinessException;

    /**
     * 查询
     * 
     * @param sql
     */
    List<T> selectCount(String sql) throws BusinessException;

    /**
     * 根据表查询最大id
     * 
     * @param table
     */
    Integer getMaxId(String table) throws BusinessException;

    /**
     * 删除
     * 
     * @param object
     */
    void deleteByObjec(Object object) throws BusinessException;

    /**
     * 根据有效性的id查询
     * 
     * @param id
     *            String
     * @throws BusinessException
     */
    Integer checkbyId(String id) throws BusinessException;

    /**
     * 获取序列值
     */
    Long getSequence() throws BusinessException;

    /**
     * 分页查询总数
     * 
     * @param params
     * @return
     * @throws BusinessException
     */
    Integer pageCount(Map<String, Object> params) throws BusinessException;

    /**
     * 分页查询
     * 
     * @param params
     * @return
     * @throws BusinessException
     */
    List<T> pageList(Map<String, Object> params) throws BusinessException;

    /**
     * 根据对象批量查询
     * 
     * @param object
     * @return
     * @throws BusinessException
     */
    List<T> queryByList(List<T> object) throws BusinessException;

}
