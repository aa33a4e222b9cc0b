/*
 * Reads XML resources through the context class loader with a SAX reader that has external
 * entities and external DTD loading turned off. LoadXmlFile returns a Document, or null on any
 * failure; getSqlById and getSqlByFiles then look up HQL children of the root by id, keep those
 * with a non-empty description and a sql child, and turn the text markers <mycdata> and </mycdata>
 * into CDATA delimiters. LoadSqlFile instead collects the resource attribute of each sqlMap
 * element into a list.
 */
package com.ats.framework.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 读取xml文件内容，引入DOM4J的jar包
 * 
 */

public class XMLFileUtil {
	private static Logger logger = LoggerFactory.getLogger(XMLFileUtil.class);

	public XMLFileUtil() {
	}

	/**
	 * Returns the sql text of the first HQL element with a non-empty description whose id equals
	 * the given one, or an empty string; for example <mycdata>x</mycdata> in that text becomes
	 * <![CDATA[x]]>.
	 */
	public static String getSqlById(String fileName, String id) {
		String sql = "";
		// LoadXmlFile returns null on read failure; a missing file gives an empty string.
		Document xmlDomContent = LoadXmlFile(fileName);
		if (xmlDomContent == null) {
			return sql;
		}
		Element hqlElement = findElement(xmlDomContent.getRootElement(), "HQL", "id", id);
		if (hqlElement != null) {
			Element sqlQuery = hqlElement.element("sql");
			if (sqlQuery != null) {
				sql = sqlQuery.getStringValue().replaceAll("<mycdata>", "<![CDATA[").replace("</mycdata>", "]]>");
			}
		}
		return sql;
	}

	/**
	 * Maps each qualifying HQL id to its sql text; an unreadable file gives a new empty map.
	 */
	public static Map<String, String> getSqlById(String fileName) {
		Document xmlDomContent = LoadXmlFile(fileName);
		if (xmlDomContent == null) {
			return new HashMap<String, String>();
		}
		Map<String, String> map = findElement(xmlDomContent.getRootElement(), "HQL", "id");
		return map;
	}

	public static Map<String, String> getSqlByFiles(List<String> fileNames) {
		Map<String, String> sqlMap = new HashMap<>();
		for (String fileName : fileNames) {
			// A missing or unparsable file adds nothing; ids seen again in a later file replace
			// earlier ones.
			sqlMap.putAll(getSqlById(fileName));
		}
		return sqlMap;
	}

	/**
	 * 获取xml文件路径
	 * 
	 * @return sqlMap标签中resource属性值的列表
	 */
	public static List<String> LoadSqlFile(String fileName) {
		List<String> sqlFileList = new ArrayList<String>();
		SAXReader reader = new SAXReader();
		Document doc = null;
		InputStream is = null;
		try {
			// 不解析外部实体和外部DTD
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			is = Thread.currentThread().getContextClassLoader().getResourceAsStream(fileName);
			// setFeature and read both sit inside the try, so a parser rejecting a feature or a
			// read failure ends in the catch and an empty list is returned.
			doc = reader.read(is);
			sqlFileList = findFileElementValues(doc.getRootElement(), "sqlMap", "resource");
		} catch (Exception ex) {
			logger.info("Can not load " + fileName);
			logger.debug(ex.getMessage(), ex);
		} finally {
			// The stream is closed whether or not parsing succeeded; a close failure is printed
			// and does not change the result.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sqlFileList;
	}

	/**
	 * 获取xml文档
	 * 
	 * @return 文档，读取失败时为null
	 */
	public static Document LoadXmlFile(String fileName) {

		SAXReader reader = new SAXReader();
		Document doc = null;
		InputStream is = null;
		try {
			// 不解析外部实体和外部DTD
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			is = Thread.currentThread().getContextClassLoader().getResourceAsStream(fileName);
			// Any failure leaves doc null, which getSqlById turns into an empty result.
			doc = reader.read(is);
		} catch (Exception ex) {
			logger.info("Can not load " + fileName);
			logger.debug(ex.getMessage(), ex);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return doc;
	}

	/**
	 * @param searchedElement
	 *            主节点
	 * @param targetNodePrefix
	 *            xml文档中的标签
	 * @param targetNodeAttributeName
	 * @param targetNodeAttributeValue
	 * @return 属性值匹配的元素，未找到时为null
	 */
	public static Element findElement(Element searchedElement, String targetNodePrefix, String targetNodeAttributeName,
			String targetNodeAttributeValue) {
		Iterator i = null;
		Element elementTarget = null;
		// elementIterator visits only direct children with that name, in document order, and the
		// first match ends the search.
		for (i = searchedElement.elementIterator(targetNodePrefix); i.hasNext();) {
			Element element = (Element) i.next();
			Attribute id = element.attribute(targetNodeAttributeName);
			String description = element.attributeValue("description");
			// An element without a description, or with an empty one, is logged and skipped.
			if (StringUtils.isEmpty(description)) {
				logger.error(targetNodePrefix + " 该标签中缺少 description属性，或者description属性值为空。description该属性不能为空！！！");
				continue;
			}
			// The comparison is exact and case-sensitive.
			if (id.getValue().equals(targetNodeAttributeValue)) {
				elementTarget = element;
				break;
			}
		}
		return elementTarget;
	}

	/**
	 * @param searchedElement
	 *            主节点
	 * @param targetNodePrefix
	 *            xml文档中的标签
	 * @param targetNodeAttributeName
	 * @return 各标签该属性值的列表
	 */
	public static List<String> findFileElementValues(Element searchedElement, String targetNodePrefix,
			String targetNodeAttributeName) {
		// The capacity is the count of all child elements, an upper bound on the entries added.
		List<String> fileNameList = new ArrayList<String>(searchedElement.elements().size());// 设定大小
		Iterator i = null;
		// Prints the iterator object itself to standard output, not the elements.
		System.out.println(searchedElement.elementIterator(targetNodePrefix));
		for (i = searchedElement.elementIterator(targetNodePrefix); i.hasNext();) {
			Element element = (Element) i.next();
			Attribute id = element.attribute(targetNodeAttributeName);
			String description = element.attributeValue("description");
			// Entries without a description, or with an empty one, are logged and skipped, while
			// scanning continues.
			if (StringUtils.isEmpty(description)) {
				logger.error(targetNodePrefix + " 该标签中缺少 description属性，或者description属性值为空。description该属性不能为空！！！");
			} else {
				// The value is added as it stands; order follows the document and duplicates are
				// kept.
				fileNameList.add(id.getStringValue());
			}
		}
		return fileNameList;
	}

	/**
	 * @param searchedElement
	 *            主节点
	 * @param targetNodePrefix
	 *            xml文档中的标签
	 * @param targetNodeAttributeName
	 * @return 属性值与SQL语句内容的映射
	 */
	public static Map<String, String> findElement(Element searchedElement, String targetNodePrefix,
			String targetNodeAttributeName) {
		Map<String, String> sqlMap = new HashMap<String, String>();
		Iterator i = null;
		Element elementTarget = null;
		for (i = searchedElement.elementIterator(targetNodePrefix); i.hasNext();) {
			Element element = (Element) i.next();
			if (element == null) {
				continue;
			}
			Element sqlQuery = element.element("sql");
			// An HQL element without a sql child is dropped without logging.
			if (sqlQuery == null) {
				continue;
			}
			Attribute id = element.attribute(targetNodeAttributeName);
			String description = element.attributeValue("description");
			if (StringUtils.isEmpty(description)) {
				logger.error(targetNodePrefix + " 该标签中缺少 description属性，或者description属性值为空。description该属性不能为空！！！");
				// The element is skipped and the scan goes on.
				continue;
			}
			String sql = sqlQuery.getStringValue().replaceAll("<mycdata>", "<![CDATA[").replace("</mycdata>", "]]>");
			// A later element with the same id replaces the sql of an earlier one.
			sqlMap.put(id.getValue(), sql);
		}
		return sqlMap;
	}
}
