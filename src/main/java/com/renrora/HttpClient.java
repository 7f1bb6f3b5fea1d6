/*
 * Declares an empty class with no fields or methods.
 */
package com.renrora;

public class HttpClient
{
}
