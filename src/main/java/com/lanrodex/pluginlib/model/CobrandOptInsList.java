package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

/***
 * <p>Task-specific entity representing a list of CobrandOptIns objects.</p>
 *
 * @see com.lanrodex.pluginlib.model.CobrandOptIns
 * @see com.lanrodex.pluginlib.model.BaseModel
 * @see com.lanrodex.pluginlib.response.ListEntity
 */
public class CobrandOptInsList extends ListEntity<CobrandOptIns> {

	/***
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Prints as "Category(a, b)" using each opt-in's own text; an empty list gives
		// "Category()".
		sb.append("Category(");
		int i = 0;
		for (final CobrandOptIns it : mList) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(it.toString());
			i++;
		}
		sb.append(")");
		return sb.toString();
	}
}
