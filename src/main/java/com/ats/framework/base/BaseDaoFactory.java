package com.ats.framework.base;

import com.ats.framework.exception.BusinessException;

import java.util.List;
import java.util.Map;

/**
 * @description 数据库访问接口
 * 1） 泛型设计
 *
 */
public interface BaseDaoFactory<T>
{

    /**
     * 新增
     * 
     * @param object
     *            必选 param
     */
    void insert(T object) throws BusinessException;

    /***
     * 批量插入
     * 
     * @param seqList
     */
    void insertBatch(List<T> seqList) throws BusinessException;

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
     * @param key
     */
    T queryById(Object key) throws BusinessException;

    /**
     * 根据map参数获取一个对象
     * 
     * @param params map
     */
    T queryUnique(Map<String, Object> params) throws BusinessException;

    /**
     * 根据主键ID删除
     * @param key
     */
    void delete(Object key) throws BusinessException;

    /**
     * 根据主键ID更新
     * @param object
     */
    void updateByPrimaryKey(T object) throws BusinessException;

    /**
     * 根据条件更新
     * @param map
     */
    void updateByCondition(Map<String, Object> map) throws BusinessException;

    /**
     * 查询数量
     * @param params
     */
    Integer queryCount(Map<String, Object> params) throws BusinessException;

    /**
     * 查询 返回 List<object>模型
     * @param params
     */
    List<T> queryList(Map<String, Object> params) throws BusinessException;

    /**
     * 查询 返回 List<T>模型
     * @param params
     */
    List<T> query(Map<String, Object> params) throws BusinessException;

    /**
     * 根据条件查询
     * @param key
     */
    List<T> queryByCondition(String key) throws BusinessException;

    /**
     * 根据条件查询
     * @param object
     */
    List<T> queryForObject(Object object) throws BusinessException;
    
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
     * @param params
     */
    void deleteByObjec(Object params) throws BusinessException;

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
