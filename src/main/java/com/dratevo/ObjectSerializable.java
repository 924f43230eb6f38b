package com.dratevo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class ObjectSerializable {
	private ArrayList<Field> fieldList = null;
	private Class<?> classType = null;
	private Object object = null;
	private int size;
	private boolean fromClass;  // 클래스로 만들었으면 StringToClass마다 새 객체에 채움


	public ObjectSerializable(Class<?> classType) {
		try {

			fieldList = getMember(classType);
			size = fieldList.size();  // 필드갯수
			this.classType = classType;
			object = classType.getConstructor().newInstance();
			fromClass = true;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ObjectSerializable(Object object) {
		this.object = object;
		classType = object.getClass();
		fieldList = getMember(classType);
		size = fieldList.size();  // 필드갯수
	}

	// 특정 클래스의 멤버변수를 ArrayList로 변환하여 반환
	public ArrayList<Field> getMember(Class<?> classType) {
		fieldList = new ArrayList<>(Arrays.asList(classType.getDeclaredFields()));

		// ArrayList의 필드들 중에서 String 타입만 사용하기 위해서 ArrayList에서 String 타입을 제외한 나머지 필드 삭제
		Iterator<Field> iterator = fieldList.iterator();

		while (iterator.hasNext()) {
			if (!iterator.next().getType().equals(String.class))  // String 타입이 아니면 필드 삭제
				iterator.remove();
		}

		return fieldList;
	}

	// 객체 -> 문자열 변환
	public String ClassToString() {
		StringBuffer stringBuffer = new StringBuffer();

		try{
			for (int i = 0; i < size; i++){
				String fieldName = fieldList.get(i).getName();  // 실제 멤버변수명
				stringBuffer.append(fieldName);
				stringBuffer.append(":");

				// 리플렉션으로 getter를 통한 멤버변수의 값 읽기
				String firstLetter = fieldName.substring(0, 1).toUpperCase();
				// Field "name" maps to public getter "getName"; setters follow the same rule.
				String getMethodName = "get" + firstLetter + fieldName.substring(1);  // getter명

				Method getMethod = classType.getMethod(getMethodName);  // getter
				Object value = getMethod.invoke(object);
				value = String.valueOf(value).replace("%", "%25").replace(",", "%2C");  // 값 안의 %와 ,는 %25와 %2C로

				// A null field value is written as "null".
				stringBuffer.append(value);

				if(i != size - 1)
					stringBuffer.append(",");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return stringBuffer.toString();
	}

	// 문자열 -> 객체 변환
	public Object StringToClass(String msg) {
		// The limit keeps commas inside the last value: with two fields, "a:x,b:y,z" splits into
		// "a:x" and "b:y,z".
		String[] datalist = msg.split(",", size);

		try {
			if (fromClass)
				object = classType.getConstructor().newInstance();
			for (String data : datalist) {
				// Limit 2 lets a value contain colons; a piece without a colon throws and ends the
				// loop.
				String[] valuelist = data.split(":", 2);
				String fieldName = valuelist[0].trim();
				String firstLetter = fieldName.substring(0, 1).toUpperCase();
				String setMethodName = "set" + firstLetter + fieldName.substring(1);
				Method setMethod = classType.getMethod(setMethodName, String.class);
				valuelist[1] = valuelist[1].replace("%2C", ",").replace("%25", "%");  // ClassToString이 바꾼 %2C와 %25를 되돌림
				setMethod.invoke(object, valuelist[1].trim());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return object;
	}

}
