/*
 * Public id and name fields; toString prints both, e.g. Reason: { mId: 3, mName: Late }.
 */
package com.lanrodex.pluginlib.model;

/**
 * Id/name pair for a reason.
 */
public class Reason {
	public int mId;
	public String mName;

	/**
	 * Default constructor
	 */
	public Reason() {}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("Reason: {");
		sb.append(" mId: ").append(mId).append(", mName: ").append(mName);
		sb.append(" }");

		return sb.toString();
	}
}
