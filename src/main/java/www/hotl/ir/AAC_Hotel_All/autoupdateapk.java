package www.hotl.ir.AAC_Hotel_All;

/**
 * A module that the other modules only name as a field type.
 */
public class autoupdateapk {
}
