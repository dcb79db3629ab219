package app.util;

/**
 * 占位
 */
public class Placeholder
{
}
