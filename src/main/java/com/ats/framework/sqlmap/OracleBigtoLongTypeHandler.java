/*
 * Lets MyBatis read numeric columns as Long. Each getResult reads a BigDecimal, converts it with
 * longValue and returns null for SQL NULL, while setParameter binds values as BigDecimal.
 */
package com.ats.framework.sqlmap;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.TypeHandler;

public class OracleBigtoLongTypeHandler implements TypeHandler<Object> {

	@Override
	public Long getResult(ResultSet rs, String columnName) throws SQLException {
		BigDecimal bigDecimal = rs.getBigDecimal(columnName);
		// longValue drops any fraction and keeps only the low 64 bits when the value is out of
		// range, so 12.9 becomes 12.
		return bigDecimal == null ? null : bigDecimal.longValue();
	}

	@Override
	public Long getResult(ResultSet rs, int columnIndex) throws SQLException {
		BigDecimal bigDecimal = rs.getBigDecimal(columnIndex);
		return bigDecimal == null ? null : bigDecimal.longValue();
	}

	@Override
	public Long getResult(CallableStatement cs, int columnIndex) throws SQLException {
		// getObject is checked first, so a NULL out-parameter returns null before getBigDecimal is
		// called.
		if (cs.getObject(columnIndex) != null) {
			BigDecimal bigDecimal = cs.getBigDecimal(columnIndex);
			return bigDecimal.longValue();
		}
		return null;
	}

	@Override
	public void setParameter(PreparedStatement ps, int index, Object parameter, JdbcType jdbcType) throws SQLException {
		// A null parameter is bound as a NUMERIC SQL NULL.
		if (parameter == null) {
			ps.setNull(index, Types.NUMERIC);
			return;
		}

		// The parameter must be a BigDecimal: any other type, such as a Long, fails the cast with
		// ClassCastException, and jdbcType is not consulted.
		ps.setBigDecimal(index, (BigDecimal) parameter);
	}
}
