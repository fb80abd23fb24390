package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

/***
 * <p>Represents a Contact Us message.</p>
 */
public class ContactUsMessage extends BaseModel {

	/***
	 * The user's name.
	 */
	private String mUserName;

	/***
	 * The user's email address.
	 */
	private String mEmail;

	/***
	 * The type of message.
	 */
	private int mSubjectId;

	/***
	 * The ID of the transaction.
	 */
	private Long mTransactionId;

	/***
	 * The ID of the language the user is using.
	 */
	private int mLcid;

	/***
	 * The message with details about the user's request.
	 */
	private String mMessage;

	/***
	 * Creates a new instance of the {@code ContactUsMessage} class.
	 */
	public ContactUsMessage() {
	}

	/***
	 * Creates a new instance of the {@code ContactUsMessage} class.
	 *
	 * @param userName The user's name.
	 * @param email The user's email address.
	 * @param subjectId The type of message.
	 * @param transactionId The ID of the transaction.
	 * @param message The message with details about the user's request.
	 * @param lcid The ID of the language the user is using.
	 */
	public ContactUsMessage(String userName, String email, int subjectId, Long transactionId, String message, int lcid) {
		// Fields are private and set only here, since the class has no setters. A message built
		// with the default constructor keeps null strings, a null transaction ID and zero ints.
		mUserName = userName;
		mEmail = email;
		mSubjectId = subjectId;
		mTransactionId = transactionId;
		mLcid = lcid;
		mMessage = message;
	}

	/***
	 * Retrieves the user's name.
	 *
	 * @return The user's name.
	 */
	public String getUserName() {
		return mUserName;
	}

	/***
	 * Retrieves the user's email address.
	 *
	 * @return The user's email address.
	 */
	public String getEmail() {
		return mEmail;
	}

	/***
	 * Retrieves the type of message.
	 *
	 * @return The type of message.
	 */
	public int getSubjectId() {
		return mSubjectId;
	}

	/***
	 * Retrieves the ID of the transaction.
	 *
	 * @return The ID of the transaction.
	 */
	public Long getTransactionId() {
		return mTransactionId;
	}

	/***
	 * Retrieves the ID of the language the user is using.
	 *
	 * @return The ID of the language the user is using.
	 */
	public int getLcid() {
		return mLcid;
	}

	/***
	 * Retrieves the message with details about the user's request.
	 *
	 * @return The message with details about the user's request.
	 */
	public String getMessage() {
		return mMessage;
	}

	@Override
	protected HashMap<String, Object> map() {
		// Keys are the request-body names; a null user name, email or message is sent as an empty
		// string.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("username", nullCheckString(mUserName));
		map.put("email", nullCheckString(mEmail));
		map.put("subject_id", mSubjectId);
		// The transaction ID is a Long and is put as is. This key can hold null, while the string
		// fields fall back to empty.
		map.put("transaction_id", mTransactionId);
		map.put("lcid", mLcid);
		map.put("message", nullCheckString(mMessage));
		return map;
	}

	@Override
	public String toString() {
		// Key order in the text follows HashMap iteration, not the order of the puts.
		HashMap<String, Object> hashMap = map();
		StringBuilder sb = new StringBuilder();

		for (String key : hashMap.keySet()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(key);
			sb.append(": ");
			sb.append(hashMap.get(key));
		}

		return sb.toString();
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		// Equality compares all six fields, including the nullable transaction ID.
		if (!Utils.compareObjects(mUserName, ((ContactUsMessage) o).mUserName)) {
			return false;
		}

		if (!Utils.compareObjects(mEmail, ((ContactUsMessage) o).mEmail)) {
			return false;
		}

		if (mSubjectId != ((ContactUsMessage) o).mSubjectId) {
			return false;
		}

		if (!Utils.compareObjects(mTransactionId, ((ContactUsMessage) o).mTransactionId)) {
			return false;
		}

		if (mLcid != ((ContactUsMessage) o).mLcid) {
			return false;
		}

		return Utils.compareObjects(mMessage, ((ContactUsMessage) o).mMessage);
	}
}
