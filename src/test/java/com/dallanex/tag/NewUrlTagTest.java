/*
 * Checks that the tag writes the given URL behind the request's context path, with a numeric pts
 * parameter appended.
 */
package com.dallanex.tag;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

public class NewUrlTagTest
{
  /**
   * Renders one URL through a fresh tag and returns the response body, so calls never share
   * output.
   */
  private String print(String url)
    throws Exception
  {
    MockHttpServletRequest request = new MockHttpServletRequest();
    request.setContextPath("/shop");
    MockHttpServletResponse response = new MockHttpServletResponse();
    NewUrlTag tag = new NewUrlTag();
    tag.setPageContext(new MockPageContext(null, request, response));
    tag.setUrl(url);
    tag.doEndTag();
    return response.getContentAsString();
  }

  @Test
  public void printsUrlWithTime()
    throws Exception
  {
    assertTrue(print("/list.do").matches("/shop/list\\.do\\?pts=\\d+"));
    // When the URL already has a query, pts is joined with & rather than ?.
    assertTrue(print("/item.do?id=7").matches("/shop/item\\.do\\?id=7&pts=\\d+"));
  }
}
