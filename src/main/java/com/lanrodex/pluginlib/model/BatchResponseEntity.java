package com.lanrodex.pluginlib.model;

/***
 * <p>Internal-use-only entity representing response details of a single request
 * made within a batch.</p>
 *
 */
public class BatchResponseEntity {

  /***
   * The object represented by the response.
   */
  public Object mContent;

  /***
   * The HTTP status code of the response.
   */
  public int mStatusCode;

  /***
   * The HTTP status description of the response.
   */
  public String mStatusDescription;

  /***
   * <p>The HTTP headers of the response.</p>
   *
   * @see HeaderEntity
   */
  public HeaderEntity mHeaders;

  /***
   * Creates a new instance of the {@code BatchResponseEntity} class.
   *
   * @param statusCode        The HTTP status code of the response.
   * @param statusDescription The HTTP status description of the response.
   * @param headerEntity      The HTTP headers of the response.
   */
  public BatchResponseEntity(int statusCode, String statusDescription, HeaderEntity headerEntity) {
    // Content is not a constructor argument; it stays null until mContent is assigned.
    mStatusCode = statusCode;
    mStatusDescription = statusDescription;
    mHeaders = headerEntity;
  }

  /***
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    // Each field is printed through its own toString, and a null field prints as "null".
    sb.append("BatchResponseEntity: {").append(" mContent: ").append(mContent)
      .append(", mStatusCode: ").append(mStatusCode).append(", mStatusDescription: ")
      .append(mStatusDescription).append(", mHeaders: ").append(mHeaders)
      .append("}");

    return sb.toString();
  }

  /***
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }

    // Content is checked from both sides, so a null on one side matches only a null on the other.
    if (mContent != null && !mContent.equals(((BatchResponseEntity) obj).mContent)) {
      return false;
    }

    if (((BatchResponseEntity) obj).mContent != null && !((BatchResponseEntity) obj).mContent.equals(mContent)) {
      return false;
    }

    if (mStatusCode != ((BatchResponseEntity) obj).mStatusCode) {
      return false;
    }

    if (mStatusDescription != null && !mStatusDescription.equals(((BatchResponseEntity) obj).mStatusDescription)) {
      return false;
    }

    if (((BatchResponseEntity) obj).mStatusDescription != null && !((BatchResponseEntity) obj).mStatusDescription.equals(mStatusDescription)) {
      return false;
    }

    if (mHeaders != null && !mHeaders.equals(((BatchResponseEntity) obj).mHeaders)) {
      return false;
    }

    return !(((BatchResponseEntity) obj).mHeaders != null && !((BatchResponseEntity) obj).mHeaders.equals(mHeaders));
  }
}
