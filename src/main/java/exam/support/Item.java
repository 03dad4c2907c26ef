package exam.support;

/**
 * One item of a JSON list response.
 */
public class Item extends JsonRecord {
}
